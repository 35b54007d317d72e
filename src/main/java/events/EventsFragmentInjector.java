package events;

/**
 * The fragment component (AppModule) as the events list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface EventsFragmentInjector {
}
