package remote;

/**
 * Entry point marker implemented by the service component.
 */
public interface RemoteEntryPoint {
}
