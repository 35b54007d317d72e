package share;

/**
 * The fragment component (AppModule) as the share screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ShareFragmentInjector {
}
