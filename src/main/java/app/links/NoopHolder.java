/*
 * Exposes one shared instance of a SingletonBase subclass that adds no members.
 */
package app.links;

import dh.SingletonBase;

public final class NoopHolder extends SingletonBase {
    public static final NoopHolder INSTANCE = new NoopHolder();
}
