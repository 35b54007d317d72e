/*
 * Continuation state for a SuspendTask call. It keeps the resume result and a label, and on
 * resumption hands itself back to the task's execute so the call continues there.
 */
package app.channel.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioPlayerContinuation extends ContinuationImpl {
    public final SuspendTask owner;
    public SuspendTask source;
    public Object savedResult;
    public int labelState;

    public AudioPlayerContinuation(SuspendTask owner, Continuation resultSource) {
        this.owner = owner;
        super(resultSource);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Flags the resumed call so the task continues from its saved state.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(0, this);
    }
}
