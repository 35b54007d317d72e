/*
 * Stands in for the rx-preferences library (com.f2prateek.rx.preferences3), which no package
 * registry serves. It holds only what the app calls, written from those calls.
 */
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

/**
 * Stores a preference as a plain SharedPreferences boolean.
 */
enum BooleanAdapter implements RealPreference.Adapter<Boolean> {
    INSTANCE;

    @Override
    public Boolean get(String key, SharedPreferences preferences, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void set(String key, Boolean value, SharedPreferences.Editor editor) {
        editor.putBoolean(key, value);
    }
}
