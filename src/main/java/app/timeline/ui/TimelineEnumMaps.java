/*
 * Fills, once when the class loads, a table from each TimelineItemType ordinal to a small case
 * number a switch can branch on.
 */
package app.timeline.ui;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

import app.contacts.ListItemType;
import feed.TimelineType;

// Ordinal lookup tables for switches over these enums.
public abstract class TimelineEnumMaps {
    /**
     * Indexed by ordinal: POST 1, WIKI 2, COMMUNITY 3, PAGE 4, BLOG 5, EVENT 6; any other constant
     * keeps the default 0.
     */
    public static final int[] timelineItemTypeMapping;

    static {
        int[] listItemTypeMapping = new int[ListItemType.values().length];
        try {
            listItemTypeMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ListItemType empty = ListItemType.EMPTY;
            listItemTypeMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ListItemType empty = ListItemType.EMPTY;
            listItemTypeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sizing the array by values().length makes every ordinal a valid index.
        int[] itemTypeMapping = new int[TimelineItemType.values().length];
        // Each entry is set in its own try, so a constant absent at run time raises
        // NoSuchFieldError only for that entry, which then stays 0 while the rest are still
        // filled.
        try {
            itemTypeMapping[TimelineItemType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMapping[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMapping[TimelineItemType.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMapping[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMapping[TimelineItemType.BLOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMapping[TimelineItemType.EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Assigned once after every entry is set, inside static initialisation, so readers see the
        // complete table.
        timelineItemTypeMapping = itemTypeMapping;
        int[] timelineTypeMapping = new int[TimelineType.values().length];
        try {
            timelineTypeMapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TimelineType personalTimeline = TimelineType.PERSONAL_TIMELINE;
            timelineTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TimelineType personalTimeline = TimelineType.PERSONAL_TIMELINE;
            timelineTypeMapping[3] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
