package blogs;

/**
 * The fragment component (AppModule) as the blogs list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface BlogsFragmentInjector {
}
