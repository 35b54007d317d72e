/*
 * Holds an index and a TimelineScreenState owner as a ScreenEntryPoint; it adds no methods of its
 * own.
 */
package app.di;

import entrypoints.ScreenEntryPoint;

public final class IndexedProvider implements ScreenEntryPoint {
    public final int index;

    public final TimelineScreenState owner;

    public IndexedProvider(TimelineScreenState owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
