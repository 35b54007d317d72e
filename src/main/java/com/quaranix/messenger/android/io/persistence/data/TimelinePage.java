package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.Keep;

import com.quaranix.messenger.android.io.model.receive.ImageUrls;

/**
 * A page or community as a timeline item names it: the place the item was posted to or by.
 */
@Keep
public final class TimelinePage {
    public final String name;
    /** A line under the name, e.g. the page's category; null when it has none. */
    public final String subtitle;
    public final boolean isPublic;
    public final int memberCount;
    public final ImageUrls imageUrls;
    /** What stands in the avatar's place while it has no image: the page's initials. */
    public final String avatarKey;
    /** The background colour of that stand-in. */
    public final String avatarFallback;

    public TimelinePage(String name, String subtitle, boolean isPublic, int memberCount, ImageUrls imageUrls,
            String avatarKey, String avatarFallback) {
        this.name = name;
        this.subtitle = subtitle;
        this.isPublic = isPublic;
        this.memberCount = memberCount;
        this.imageUrls = imageUrls;
        this.avatarKey = avatarKey;
        this.avatarFallback = avatarFallback;
    }
}
