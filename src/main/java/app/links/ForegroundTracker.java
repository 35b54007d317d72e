/*
 * Tracks whether the app's activities are in the foreground by counting lifecycle callbacks, with
 * no per-activity state, and logs each callback through Timber. Resumes and pauses are counted
 * separately, as are starts and stops, and each pair is compared. More resumes than pauses means
 * some activity is resumed; more starts than stops means one is visible. The counters are atomic
 * and only ever grow.
 */
package app.links;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public abstract class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public final AtomicInteger resumedCount = new AtomicInteger(0);
    public final AtomicInteger pausedCount = new AtomicInteger(0);
    public final AtomicInteger startedCount = new AtomicInteger(0);
    public final AtomicInteger stoppedCount = new AtomicInteger(0);

    public final boolean isForeground() {
        // Two resumes and one pause give 2 > 1, so true; after a second pause, 2 > 2 is false.
        return this.resumedCount.get() > this.pausedCount.get();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("Activity created: " + activity.getComponentName());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("Activity destroyed: " + activity.getComponentName());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Counted before the log line, so the logged foreground state already reflects this pause.
        this.pausedCount.incrementAndGet();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Activity paused: ");
        sb2.append(activity.getComponentName());
        sb2.append(". Is in foreground: ");
        sb2.append(this.resumedCount.get() > this.pausedCount.get());
        Timber.d(sb2.toString());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The matching increment for isForeground; an override that skips super leaves it
        // uncounted.
        this.resumedCount.incrementAndGet();
        Timber.d("Activity resumed: " + activity.getComponentName());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        Timber.d("Activity saved instance state: " + activity.getComponentName());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedCount.incrementAndGet();
        Timber.d("Activity started: " + activity.getComponentName());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.stoppedCount.incrementAndGet();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Activity stopped: ");
        sb2.append(activity.getComponentName());
        sb2.append(". Is visible: ");
        // The same comparison as isForeground, applied to starts and stops; one start and one stop
        // logs false.
        sb2.append(this.startedCount.get() > this.stoppedCount.get());
        Timber.d(sb2.toString());
    }
}
