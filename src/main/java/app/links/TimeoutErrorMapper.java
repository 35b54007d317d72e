package app.links;

import java.util.concurrent.TimeUnit;

import gp.TaskScheduler;
import pr.Predicate2;
import qq.SchedulerPool;
import qr.Preconditions;
import rp.TimerStream;

/**
 * Maps every error, whatever its type, to a single timer on the computation scheduler that fires
 * after delay.
 */
public final class TimeoutErrorMapper implements Predicate2 {
    public final long delay;
    public final TimeUnit unit;

    public TimeoutErrorMapper(long delay, TimeUnit timeUnit) {
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParameter((Throwable) obj, "it");
        TaskScheduler scheduler = SchedulerPool.computation;
        TimeUnit unit = this.unit;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Negative delays are clamped to zero, so they act as no delay.
        return new TimerStream(Math.max(0L, this.delay), unit, scheduler);
    }
}
