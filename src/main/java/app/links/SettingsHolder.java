package app.links;

import checks.Preconditions;
import storage.SharedPrefsStorage;

/**
 * Holds the shared preferences storage; a null storage is rejected at construction.
 */
public final class SettingsHolder {
    public final SharedPrefsStorage storage;

    public SettingsHolder(SharedPrefsStorage sharedPrefsStorage) {
        Preconditions.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        this.storage = sharedPrefsStorage;
    }
}
