package news;

/**
 * The fragment component (AppModule) as the news screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface NewsFragmentInjector {
}
