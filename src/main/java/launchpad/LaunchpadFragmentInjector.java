package launchpad;

/**
 * The fragment component (AppModule) as the launchpad screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface LaunchpadFragmentInjector {
}
