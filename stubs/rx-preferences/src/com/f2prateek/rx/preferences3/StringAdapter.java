/*
 * Stands in for the rx-preferences library (com.f2prateek.rx.preferences3), which no package
 * registry serves. It holds only what the app calls, written from those calls.
 */
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

/**
 * Stores a preference as a plain SharedPreferences string.
 */
enum StringAdapter implements RealPreference.Adapter<String> {
    INSTANCE;

    @Override
    public String get(String key, SharedPreferences preferences, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void set(String key, String value, SharedPreferences.Editor editor) {
        editor.putString(key, value);
    }
}
