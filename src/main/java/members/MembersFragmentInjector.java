package members;

/**
 * The fragment component (AppModule) as the members list screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface MembersFragmentInjector {
}
