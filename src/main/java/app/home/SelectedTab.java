package app.home;

/**
 * What the home screen shows: its tabs, or the terms the user has to accept first.
 */
public enum SelectedTab {
    HOME,
    ACCEPT_TERMS
}
