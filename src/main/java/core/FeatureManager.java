package core;

import java.util.Collections;

import storage.SharedPrefsStorage;

/**
 * Answers which app features are switched on for the signed-in user, from what the backend stored
 * in the preferences.
 */
public final class FeatureManager {
    public final SharedPrefsStorage sharedPrefsStorage;

    /**
     * The remote configuration, from the backend's settings.
     */
    public final FeatureConfig config;

    public FeatureManager(SharedPrefsStorage sharedPrefsStorage, FeatureConfig config) {
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.config = config;
    }

    /**
     * Answers only from the feature flags; config stays null.
     */
    public FeatureManager(SharedPrefsStorage sharedPrefsStorage) {
        this(sharedPrefsStorage, null);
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

    /**
     * Whether the timeline screen shows its title above the feed.
     */
    /**
     * Whether the signed-in user may create timeline posts (the backend's CREATE_TIMELINE_ITEM
     * permission).
     */
    public final boolean canCreatePost() {
        return sharedPrefsStorage.getFeatureFlags().contains("CREATE_TIMELINE_ITEM");
    }

    /**
     * Whether the timeline refreshes itself when shown again, for networks without live updates.
     */
    public final boolean isPollingEnabled() {
        return config != null && Boolean.parseBoolean(config.values.get("timelinePollingEnabled"));
    }

    /**
     * Whether contacts can be mentioned with "@" in posts.
     */
    public final boolean isMentionEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("MENTIONS");
    }

    public final boolean isTimelineTitleEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("TIMELINE_TITLE");
    }

    /**
     * The network's legal documents as its settings name them, or null before the settings were
     * loaded or when they name neither document.
     */
    public final LegalDocumentsUrl getLegalDocumentsUrl() {
        String privacyPolicy = sharedPrefsStorage.getPrivacyPolicyUrl();
        String imprint = sharedPrefsStorage.getImprintUrl();
        if (privacyPolicy == null && imprint == null) {
            return null;
        }
        return new LegalDocumentsUrl(privacyPolicy, imprint);
    }

    /**
     * Whether items can be commented on.
     */
    public final boolean isCommentsEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("COMMENTS");
    }

    /**
     * Whether items can be shared into other timelines.
     */
    public final boolean isSharingEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("SHARING");
    }

    /**
     * Whether items can be bookmarked.
     */
    public final boolean isBookmarkingEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("BOOKMARKING");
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

    /**
     * Whether social reactions are on: users pick among the network's reactions instead of only
     * liking.
     */
    public final boolean isEnabled() {
        return sharedPrefsStorage.getFeatureFlags().contains("SOCIAL_REACTIONS");
    }
}
