/*
 * LocationResult subtype with no members of its own; only its type distinguishes it.
 */
package app.realtime;

import app.location.LocationResult;

public final class LocationUpdates extends LocationResult {
}
