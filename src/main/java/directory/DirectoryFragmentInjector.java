package directory;

/**
 * The fragment component (AppModule) as the colleague directory screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface DirectoryFragmentInjector {
}
