/*
 * Builds a lookup from key string to enum constant, picking the enum by an integer selector: 1
 * gives story post types, 2 gives item types, and anything else gives feed event types. Each
 * branch sizes a LinkedHashMap from the entry count, fills it in declaration order and wraps it in
 * a DefaultEnumMapping kept in lookup.
 */
package app.feed.model;

import app.links.DefaultEnumMapping;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

import kotlin.ranges.RangesKt;

import shared.ItemType;

public final class EventKeyIndex {

    public final DefaultEnumMapping lookup;

    public EventKeyIndex(int index, int marker) {
        // Selectors other than 1 and 2 are folded to 0, which the one-argument constructor handles
        // as the feed event case; for example, 7 becomes 0 and maps FeedEventType.
        this(index == 1 ? 1 : index == 2 ? 2 : 0);
    }

    public EventKeyIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                FeedEventType[] entries = FeedEventType.values();
                // mapCapacity enlarges the count so every entry fits without a resize at the
                // default load factor, and coerceAtLeast lifts small results to 16; for example,
                // 10 entries give 14, raised to 16.
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(entries.length), 16);
                LinkedHashMap map = new LinkedHashMap(capacity);
                for (FeedEventType entry : entries) {
                    // A later constant with the same key replaces an earlier one in the map.
                    map.put(entry.key, entry);
                }
                DefaultEnumMapping enumLookup = new DefaultEnumMapping(map);
                this.lookup = enumLookup;
            } else {
                ItemType[] entries = ItemType.values();
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(entries.length), 16);
                LinkedHashMap map = new LinkedHashMap(capacity);
                for (ItemType entry : entries) {
                    map.put(entry.key, entry);
                }
                DefaultEnumMapping enumLookup = new DefaultEnumMapping(map);
                this.lookup = enumLookup;
            }
        } else {
            StoryPostType[] entries = StoryPostType.values();
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(entries.length), 16);
            LinkedHashMap map = new LinkedHashMap(capacity);
            for (StoryPostType entry : entries) {
                String value = "story-post";
                map.put(value, entry);
            }
            DefaultEnumMapping enumLookup = new DefaultEnumMapping(map);
            this.lookup = enumLookup;
        }
    }

}
