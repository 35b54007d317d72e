package settings;

/**
 * The fragment component (AppModule) as the privacy settings screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface PrivacySettingsInjector {
}
