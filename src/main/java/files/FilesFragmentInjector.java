package files;

/**
 * The fragment component (AppModule) as the files list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface FilesFragmentInjector {
}
