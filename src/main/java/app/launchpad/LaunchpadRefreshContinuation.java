/*
 * Holds the suspended state of LaunchpadRepository.refresh, which is the resume label, the last
 * result and a saved repository reference. On resume, it re-enters refresh with itself.
 */
package app.launchpad;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchpadRefreshContinuation extends ContinuationImpl {
    /**
     * Slot for a repository reference kept across a suspension of refresh.
     */
    public LaunchpadRepository savedRepository;
    public int label;
    public Object result;
    public final LaunchpadRepository repository;

    public LaunchpadRefreshContinuation(LaunchpadRepository launchpadRepository, Continuation continuation) {
        super(continuation);
        this.repository = launchpadRepository;
    }

    @Override // ir.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as a resumed frame for refresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refresh(this);
    }
}
