package app.comment;

import kotlin.jvm.functions.Function1;

/**
 * Gives the creation time for a new message: the time it was typed, or the channel's latest
 * message time when that is later (a clock behind the server's), so the new message sorts last.
 */
public final class TimestampFunction implements Function1<Long, Long> {
    public final long typedAt;
    public final int kind;

    public TimestampFunction(long typedAt, int kind) {
        this.typedAt = typedAt;
        this.kind = kind;
    }

    @Override
    public Long invoke(Long latestCreated) {
        return Math.max(typedAt, latestCreated);
    }
}
