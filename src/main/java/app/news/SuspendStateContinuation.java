/*
 * Holds the state of one suspended HomeFeedsFragment.loadFeeds call. Its fields and result are
 * kept here between suspensions, and each resume calls loadFeeds again with this object.
 */
package app.news;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public int savedValue;
    public Object result;
    public int state;
    public HomeFeedsFragment owner;
    /**
     * Fragment whose loadFeeds call this continuation resumes.
     */
    public final HomeFeedsFragment outer;

    public SuspendStateContinuation(HomeFeedsFragment fragment, Continuation completion) {
        super(completion);
        this.outer = fragment;
    }

    // Stores the result, flags the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and keeps its lower bits unchanged.
        this.state |= 0x80000000;
        return HomeFeedsFragment.loadFeeds(this.outer, this);
    }
}
