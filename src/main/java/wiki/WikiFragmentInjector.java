package wiki;

/**
 * The fragment component (AppModule) as the wiki screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface WikiFragmentInjector {
}
