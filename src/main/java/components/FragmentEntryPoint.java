package components;

/**
 * Marks the fragment component (AppModule) as an entry point that fragments can reach through
 * their host. It declares nothing.
 */
public interface FragmentEntryPoint {
}
