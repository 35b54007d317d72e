/*
 * Maps each error to a one-shot timer Flowable on the computation scheduler that fires after the
 * configured delay. The error's contents are ignored apart from requiring it to be non-null.
 */
package app.links;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTimer;

public final class TimeoutErrorMapper implements Function1 {
    public final long delay;
    public final TimeUnit unit;

    public TimeoutErrorMapper(long delay, TimeUnit timeUnit) {
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        Scheduler scheduler = Schedulers.computation();
        TimeUnit unit = this.unit;
        // These checks run on every call, so a null unit fails only when the first error arrives,
        // not at construction.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Negative delays are clamped, so a delay of -5 waits 0.
        return new FlowableTimer(Math.max(0L, this.delay), unit, scheduler);
    }
}
