/*
 * Holds the suspended state of LaunchpadRepository.load, which is the resume label and the last
 * result. On resume, it re-enters load with itself as the continuation.
 */
package app.launchpad;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchpadLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LaunchpadRepository repository;

    public LaunchpadLoadContinuation(LaunchpadRepository launchpadRepository, Continuation continuation) {
        super(continuation);
        this.repository = launchpadRepository;
    }

    @Override // ir.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as a resumed frame before control returns to load.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
