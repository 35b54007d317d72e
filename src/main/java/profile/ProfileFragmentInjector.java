package profile;

/**
 * The fragment component (AppModule) as the profile screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ProfileFragmentInjector {
}
