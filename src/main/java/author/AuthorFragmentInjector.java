package author;

/**
 * The fragment component (AppModule) as the author page screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface AuthorFragmentInjector {
}
