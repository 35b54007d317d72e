/*
 * Keeps a SharedPrefsStorage, checked non-null at construction, for callers that need stored
 * settings.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import storage.SharedPrefsStorage;

public final class SettingsHolder {
    public final SharedPrefsStorage storage;

    public SettingsHolder(SharedPrefsStorage sharedPrefsStorage) {
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        this.storage = sharedPrefsStorage;
    }
}
