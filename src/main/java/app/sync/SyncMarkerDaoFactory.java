package app.sync;

import storage.SharedPrefsStorage;

/**
 * Hands out the sync markers of a list, all stored in the app's preferences.
 */
public final class SyncMarkerDaoFactory {
    public final SharedPrefsStorage sharedPrefsStorage;

    public SyncMarkerDaoFactory(SharedPrefsStorage sharedPrefsStorage) {
        this.sharedPrefsStorage = sharedPrefsStorage;
    }

    public final SyncMarkerDao create(String minKey, String maxKey) {
        return new SyncMarkerDao(sharedPrefsStorage.preferences, minKey, maxKey);
    }
}
