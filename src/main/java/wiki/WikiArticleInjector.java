package wiki;

/**
 * The fragment component (AppModule) as the wiki article screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface WikiArticleInjector {
}
