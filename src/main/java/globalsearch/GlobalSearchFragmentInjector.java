package globalsearch;

/**
 * The fragment component (AppModule) as the global search screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface GlobalSearchFragmentInjector {
}
