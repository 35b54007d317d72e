package documents;

/**
 * The fragment component (AppModule) as the documents screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface DocumentsFragmentInjector {
}
