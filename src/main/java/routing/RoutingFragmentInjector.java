package routing;

/**
 * The fragment component (AppModule) as the routing screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface RoutingFragmentInjector {
}
