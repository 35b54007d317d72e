package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

import java.util.Collections;

import model.Sender;

/**
 * A sender as a timeline item names it: a user, page or workspace, with its display name and avatar.
 */
@Keep
public final class SenderItemResponse {
    private final String id;
    private final String displayName;
    private final String imageUrl;
    private final String typeName;
    private final String slug;

    public SenderItemResponse(String id, String displayName, String imageUrl, String typeName, String slug) {
        this.id = id;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.typeName = typeName;
        this.slug = slug;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The sender's avatar as its pictures; null when it has none.
     */
    public ImageUrls getImageUrls() {
        return imageUrl == null ? null : new ImageUrls(imageUrl, null);
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The name that mentions of the sender use after the "@".
     */
    public String getSlug() {
        return slug;
    }

    /**
     * The stored author of a comment; the avatar goes under the "avatar" image kind.
     */
    public Sender toSender() {
        return new Sender(id, slug, 0L, 0L, displayName, null, null, false,
                imageUrl == null ? Collections.emptyMap() : Collections.singletonMap("avatar", imageUrl), typeName, false);
    }
}
