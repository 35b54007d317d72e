package invites;

/**
 * The fragment component (AppModule) as the invites screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface InvitesFragmentInjector {
}
