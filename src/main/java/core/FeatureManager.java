package core;

import storage.SharedPrefsStorage;

/**
 * Answers which app features are switched on for the signed-in user, from what the backend stored
 * in the preferences.
 */
public final class FeatureManager {
    public final SharedPrefsStorage sharedPrefsStorage;

    public FeatureManager(SharedPrefsStorage sharedPrefsStorage) {
        this.sharedPrefsStorage = sharedPrefsStorage;
    }
}
