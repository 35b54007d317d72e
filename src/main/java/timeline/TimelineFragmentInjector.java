package timeline;

/**
 * The fragment component (AppModule) as the timeline screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface TimelineFragmentInjector {
}
