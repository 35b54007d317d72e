package settings;

/**
 * What the settings screen is asked to do next, posted by the view model and its rows. Only the
 * order matters to SettingsActionHandler, which switches on the ordinal.
 */
public enum SettingsRow {
    SETTINGS,
    LOADING,
    LOGGED_OUT,
    LEGAL_INFORMATION,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    LICENSES,
    FEEDBACK,
    CONTENT_LANGUAGE
}
