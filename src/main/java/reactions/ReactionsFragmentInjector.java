package reactions;

/**
 * The fragment component (AppModule) as the reactions screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ReactionsFragmentInjector {
}
