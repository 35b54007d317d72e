package onboarding;

/**
 * The fragment component (AppModule) as the server selection screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ServerSelectInjector {
}
