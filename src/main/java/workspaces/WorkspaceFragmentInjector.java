package workspaces;

/**
 * The fragment component (AppModule) as the workspaces screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface WorkspaceFragmentInjector {
}
