package app.realtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import errors.ErrorLoggerHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import storage.SharedPrefsStorage;

/**
 * The backend's settings for the signed-in user's network, by name. A copy is kept on the device so
 * the settings are there at start before the backend has answered.
 */
public final class SettingsManager {
    public final SharedPrefsStorage sharedPrefsStorage;
    public final CoyoApiInterface apiInterface;

    /**
     * The device copy, one preference per setting.
     */
    public final SharedPreferences storedSettings;

    public volatile Map<String, String> settings = Collections.emptyMap();

    public SettingsManager(Context context, SharedPrefsStorage sharedPrefsStorage, CoyoApiInterface apiInterface) {
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.apiInterface = apiInterface;
        this.storedSettings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Reads the device copy.
     */
    public final void initialize() {
        Map<String, String> stored = new HashMap<>();
        for (Map.Entry<String, ?> entry : storedSettings.getAll().entrySet()) {
            stored.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        settings = Collections.unmodifiableMap(stored);
    }

    /**
     * Loads the settings from the backend in the background and replaces the device copy with
     * them. Signed out there is no backend to ask, and nothing happens.
     */
    public final void launch() {
        if (!sharedPrefsStorage.isLoggedIn()) {
            return;
        }
        apiInterface.getSettings()
                .subscribeOn(Schedulers.io())
                .subscribe(loaded -> {
                    SharedPreferences.Editor editor = storedSettings.edit().clear();
                    for (Map.Entry<String, String> entry : loaded.entrySet()) {
                        editor.putString(entry.getKey(), entry.getValue());
                    }
                    editor.apply();
                    settings = Collections.unmodifiableMap(new HashMap<>(loaded));
                    sharedPrefsStorage.setLegalDocumentsUrls(loaded.get("privacyPolicyUrl"), loaded.get("imprintUrl"));
                }, error -> ErrorLoggerHolder.logger.logError(error));
    }
}
