package groups;

/**
 * The fragment component (AppModule) as the groups list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface GroupsFragmentInjector {
}
