package settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Transformations;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import storage.SharedPrefsStorage;

/**
 * App-lock state: whether the lock screen is showing, as live data and as its distinct values,
 * whether the lock timeout has run out, and whether a password exists.
 */
public final class PasswordStateHolder {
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
     * The lock has timed out once the timeout job has run to its end; a missing or cancelled job
     * has not.
     */
    public final boolean isTimedOut() {
        Job job = this.job;
        return job != null && job.isCompleted() && !job.isCancelled();
    }
}
