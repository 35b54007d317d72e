package pages;

/**
 * The fragment component (AppModule) as the pages list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface PagesFragmentInjector {
}
