package settings;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import g0.s_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import storage.SharedPrefsStorage;

/**
 * Tracks whether a password exists, exposed as live data and as a flow built from it.
 */
public final class PasswordStateHolder {
    public Job job;
    public int mode;
    public final SharedPrefsStorage sharedPrefs;
    public final t0_2 passwordSetLiveData;
    public final s0_2 passwordSetFlow;
    public final CoroutineScope scope;

    public PasswordStateHolder(CoroutineContext dispatcher, SharedPrefsStorage sharedPrefsStorage) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        this.sharedPrefs = sharedPrefsStorage;
        t0_2 liveData = new t0_2();
        // The live data is seeded with false before the flow is derived from it, so the flow never
        // starts without a value.
        liveData.m(Boolean.FALSE);
        this.passwordSetLiveData = liveData;
        this.passwordSetFlow = s_2.y(this.passwordSetLiveData);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher);
    }

    /**
     * An empty stored password counts as none, and any non-empty value counts as set.
     */
    public final boolean hasPassword() {
        return this.sharedPrefs.getPassword().length() > 0;
    }
}
