/*
 * Continuation object for ModelSyncer.syncModels. It keeps the resumed result and a state counter,
 * and on resumption calls syncModels again with itself so that call can carry on.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;

public final class ChannelIteratorContinuation extends ContinuationImpl {
    public final ModelSyncer coordinator;
    public ModelSyncer source;
    public String key;
    public ChannelIterator iterator;
    public Object result;
    public int state;

    public ChannelIteratorContinuation(final ModelSyncer source, final Continuation continuation) {
        super(continuation);
        this.coordinator = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks state with its sign bit before re-entry; both plain arguments go as null, with
        // this continuation last.
        this.state |= Integer.MIN_VALUE;
        return this.coordinator.syncModels(null, null, this);
    }
}
