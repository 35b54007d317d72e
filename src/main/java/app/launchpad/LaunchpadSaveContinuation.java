/*
 * Holds the suspended state of LaunchpadRepository.save, which is the resume label and the last
 * result. On resume, it re-enters save with itself as the continuation.
 */
package app.launchpad;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchpadSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LaunchpadRepository repository;

    public LaunchpadSaveContinuation(LaunchpadRepository launchpadRepository, Continuation continuation) {
        super(continuation);
        this.repository = launchpadRepository;
    }

    @Override // ir.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first parameter on every resume.
        return this.repository.save(null, this);
    }
}
