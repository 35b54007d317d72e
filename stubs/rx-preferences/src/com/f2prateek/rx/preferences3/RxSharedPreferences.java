/*
 * Stands in for the rx-preferences library (com.f2prateek.rx.preferences3), which no package
 * registry serves. It holds only what the app calls, written from those calls, over the platform's
 * SharedPreferences.
 */
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * Hands out typed {@link Preference} objects for the keys of one SharedPreferences file.
 */
public final class RxSharedPreferences {
    private final SharedPreferences preferences;

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    /**
     * The string stored under key; a key that was never written reads as defaultValue.
     */
    public Preference<String> getString(String key, String defaultValue) {
        return new RealPreference<>(preferences, key, defaultValue, StringAdapter.INSTANCE);
    }

    /**
     * The boolean stored under key; a key that was never written reads as defaultValue.
     */
    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return new RealPreference<>(preferences, key, defaultValue, BooleanAdapter.INSTANCE);
    }

    /**
     * The string set stored under key; a key that was never written reads as an empty set.
     */
    public Preference<Set<String>> getStringSet(String key) {
        return new RealPreference<>(preferences, key, Collections.emptySet(), StringSetAdapter.INSTANCE);
    }
}
