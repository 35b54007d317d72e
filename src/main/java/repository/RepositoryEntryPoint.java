package repository;

/**
 * Entry point marker implemented by the service component.
 */
public interface RepositoryEntryPoint {
}
