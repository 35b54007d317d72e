/*
 * Debounces a runnable on a Handler: each invoke cancels any pending post of the runnable and
 * schedules it again after the delay, ignoring its argument.
 */
package app.links;

import android.os.Handler;

import app.channel.ui.DelayedRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostDelayedAction implements Function1 {
    public final Handler handler;
    public final Runnable runnable;
    public final long delayMillis;

    public PostDelayedAction(Handler handler, DelayedRunnable delayedRunnable, long delayMillis) {
        this.handler = handler;
        this.runnable = delayedRunnable;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        Handler handler = this.handler;
        Runnable runnable = this.runnable;
        // Removing first restarts the timer. With a 300 ms delay, calls at 0 and 200 ms run the
        // runnable once, at 500 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, this.delayMillis);
        return Unit.INSTANCE;
    }
}
