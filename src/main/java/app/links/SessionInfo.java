/*
 * Mutable holder for a single label string, which is null until set.
 */
package app.links;

public final class SessionInfo {
    public String label;
}
