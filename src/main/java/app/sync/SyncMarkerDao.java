package app.sync;

import android.content.SharedPreferences;

/**
 * The oldest and newest synced positions of one list, kept in the preferences under a pair of
 * keys. A marker not stored yet reads as Long.MIN_VALUE.
 */
public final class SyncMarkerDao {
    public final SharedPreferences preferences;
    public final String minKey;
    public final String maxKey;

    public SyncMarkerDao(SharedPreferences preferences, String minKey, String maxKey) {
        this.preferences = preferences;
        this.minKey = minKey;
        this.maxKey = maxKey;
    }

    public final long getMin() {
        return preferences.getLong(minKey, Long.MIN_VALUE);
    }

    public final long getMax() {
        return preferences.getLong(maxKey, Long.MIN_VALUE);
    }

    public final void save(long min, long max) {
        preferences.edit().putLong(minKey, min).putLong(maxKey, max).apply();
    }
}
