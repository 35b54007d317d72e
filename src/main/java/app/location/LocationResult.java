package app.location;

/**
 * Outcome of a token refresh: LocationProvider when new tokens were stored, LocationUpdates when
 * none could be got.
 */
public abstract class LocationResult {
}
