package settings;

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

import storage.SharedPrefsStorage;

/**
 * App-lock state: whether the lock screen is showing, as live data and as its distinct values,
 * whether the lock timeout has run out, and whether a password exists.
 */
public final class PasswordStateHolder {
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
}
