/*
 * Stands in for the rx-preferences library (com.f2prateek.rx.preferences3), which no package
 * registry serves. It holds only what the app calls, written from those calls.
 */
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stores a preference as a SharedPreferences string set. The set read is a copy, since
 * SharedPreferences must not see its own set changed.
 */
enum StringSetAdapter implements RealPreference.Adapter<Set<String>> {
    INSTANCE;

    @Override
    public Set<String> get(String key, SharedPreferences preferences, Set<String> defaultValue) {
        return new LinkedHashSet<>(preferences.getStringSet(key, defaultValue));
    }

    @Override
    public void set(String key, Set<String> value, SharedPreferences.Editor editor) {
        editor.putStringSet(key, value);
    }
}
