package settings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Transformations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

import navigation.Navigator;

import storage.SharedPrefsStorage;

/**
 * App-lock state: whether the lock screen is showing, as live data and as its distinct values,
 * whether the lock timeout has run out, and whether a password exists. Registered for the
 * application's activities, it starts the timeout when the app goes to the background with the lock
 * on, and shows the lock when the app comes back after it ran out.
 */
public final class PasswordStateHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * How long the app may stay in the background before it locks again.
     */
    public static final long LOCK_TIMEOUT_MILLIS = 60_000L;

    public Job job;
    public int mode;
    public final SharedPrefsStorage sharedPrefs;
    public final MutableLiveData<Boolean> lockScreenShown;
    public final LiveData<Boolean> passwordSetFlow;
    public final CoroutineScope scope;

    /**
     * The app's activities that are started; none means the app is in the background.
     */
    private int startedActivities;

    public PasswordStateHolder(CoroutineContext dispatcher, SharedPrefsStorage sharedPrefsStorage) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        this.sharedPrefs = sharedPrefsStorage;
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // The live data is seeded with false before the flow is derived from it, so the flow never
        // starts without a value.
        liveData.setValue(Boolean.FALSE);
        this.lockScreenShown = liveData;
        this.passwordSetFlow = Transformations.distinctUntilChanged(this.lockScreenShown);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher);
    }

    /**
     * An empty stored password counts as none, and any non-empty value counts as set.
     */
    public final boolean hasPassword() {
        return this.sharedPrefs.getPassword().length() > 0;
    }

    /**
     * Starts the lock timeout again, replacing a running one. Once it has run out, isTimedOut()
     * is true until cancelTimeout() is called.
     */
    public final void startTimeout() {
        cancelTimeout();
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> DelayKt.delay(LOCK_TIMEOUT_MILLIS, continuation));
    }

    /**
     * Forgets the lock timeout, so isTimedOut() is false until it is started again.
     */
    public final void cancelTimeout() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }

    /**
     * The lock has timed out once the timeout job has run to its end; a missing or cancelled job
     * has not.
     */
    public final boolean isTimedOut() {
        Job job = this.job;
        return job != null && job.isCompleted() && !job.isCancelled();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            if (isTimedOut() && !Boolean.TRUE.equals(lockScreenShown.getValue())) {
                new Navigator(activity).openAppLock(false, null);
            } else {
                cancelTimeout();
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0 && sharedPrefs.isAppLockEnabled() && hasPassword()) {
            startTimeout();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
