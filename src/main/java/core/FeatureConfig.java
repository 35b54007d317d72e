package core;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import app.realtime.SettingsManager;

/**
 * The remote configuration of the app: the backend's settings for the signed-in user's network, as
 * SettingsManager last stored them, each value under the name of the member that reads it.
 */
public final class FeatureConfig {
    public final SettingsManager settingsManager;

    /**
     * All settings by name; always the ones last loaded.
     */
    public final Map<String, String> values = new AbstractMap<String, String>() {
        @Override
        public Set<Map.Entry<String, String>> entrySet() {
            return settingsManager.settings.entrySet();
        }
    };

    public FeatureConfig(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Whether files, pictures and videos can not be sent in chats.
     */
    public final boolean attachmentsDisabled() {
        return Boolean.parseBoolean(values.get("attachmentsDisabled"));
    }

    /**
     * Whether the timeline takes new items as they are posted instead of only on refresh.
     */
    public final boolean isLiveUpdateEnabled() {
        return Boolean.parseBoolean(values.get("liveUpdateEnabled"));
    }
}
