package core;

import java.util.Collections;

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

    public final boolean isChannelsEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("USE_MESSAGING");
    }

    public final boolean isSearchEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("SEARCH");
    }

    public final boolean isContactsEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ACCESS_COLLEAGUE_LIST");
    }

    public final boolean isEventsEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ACCESS_EVENTS");
    }

    public final boolean isPagesEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ACCESS_PAGES");
    }

    public final boolean isWorkspacesEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ACCESS_WORKSPACES");
    }

    public final boolean isOtherAppsEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ACCESS_OTHER_APPS");
    }

    public final boolean isTimelineEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ACCESS_TIMELINE");
    }

    public final boolean isAnalyticsEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("ANALYTICS");
    }

    /**
     * The app menu tab lists pages, communities, events and the other apps: it is there when any
     * of them is.
     */
    public final boolean isAppMenuEnabled() {
        return isOtherAppsEnabled() || isPagesEnabled() || isWorkspacesEnabled() || isEventsEnabled();
    }

    /**
     * Forgets the features of the previous login, so a new login starts with none until the
     * backend names them.
     */
    public final void reset() {
        sharedPrefsStorage.setFeatureFlags(Collections.emptySet());
    }
}
