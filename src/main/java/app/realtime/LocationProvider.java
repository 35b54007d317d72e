/*
 * Single shared instance of a LocationResult subtype that adds no members of its own.
 */
package app.realtime;

import app.location.LocationResult;

public final class LocationProvider extends LocationResult {
    public static final LocationProvider INSTANCE;

    static {
        INSTANCE = new LocationProvider();
    }
}
