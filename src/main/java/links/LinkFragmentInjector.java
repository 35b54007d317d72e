package links;

/**
 * The fragment component (AppModule) as the link screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface LinkFragmentInjector {
}
