/*
 * Stands in for the rx-preferences library (com.f2prateek.rx.preferences3), which no package
 * registry serves. It holds only what the app calls, written from those calls.
 */
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Observable;

/**
 * A {@link Preference} kept in SharedPreferences, its value type read and written by an adapter.
 */
final class RealPreference<T> implements Preference<T> {
    /**
     * Reads and writes one value type in SharedPreferences.
     */
    interface Adapter<T> {
        T get(String key, SharedPreferences preferences, T defaultValue);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;

    RealPreference(SharedPreferences preferences, String key, T defaultValue, Adapter<T> adapter) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
    }

    @Override
    public T get() {
        return adapter.get(key, preferences, defaultValue);
    }

    @Override
    public void set(T value) {
        SharedPreferences.Editor editor = preferences.edit();
        adapter.set(key, value, editor);
        editor.apply();
    }

    @Override
    public Observable<T> asObservable() {
        // The preferences keep their listeners weakly: the subscription holds this one until it
        // is disposed.
        Observable<String> changedKeys = Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener =
                    (changedPreferences, changedKey) -> emitter.onNext(changedKey == null ? "" : changedKey);
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            preferences.registerOnSharedPreferenceChangeListener(listener);
        });
        return changedKeys.filter(key::equals).startWithItem(key).map(changedKey -> get());
    }
}
