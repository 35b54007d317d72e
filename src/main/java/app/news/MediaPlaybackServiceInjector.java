package app.news;

/**
 * Marks the service component that fills MediaPlaybackService's fields. MediaPlaybackServiceBase
 * casts the component it is given to this type.
 */
public interface MediaPlaybackServiceInjector {
}
