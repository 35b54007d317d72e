package notifications;

/**
 * The fragment component (AppModule) as the notifications screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface NotificationsFragmentInjector {
}
