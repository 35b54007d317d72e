package app.contacts;

/**
 * Which of its three views a list screen shows. ContactViewStateHolder goes by the ordinal, so the
 * order matters.
 */
public enum TimelineItemVariant {
    LOADING,
    EMPTY,
    FILLED
}
