package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

import com.quaranix.messenger.android.io.persistence.data.TimelineData;

/**
 * The share through which a timeline item reached the user's timeline.
 */
@Keep
public final class RelevantShareResponse {
    private final String id;
    private final SenderItemResponse author;
    /** The content the share added, e.g. the sharer's text; null when it added none. */
    private final TimelineData data;
    /** Whether the user has not read the shared item yet. */
    private final Boolean unread;
    /** Until when (epoch milliseconds) the share stays on top of the timeline; null when it is not sticky. */
    private final Long stickyExpiry;

    public RelevantShareResponse(String id, SenderItemResponse author, TimelineData data, Boolean unread,
            Long stickyExpiry) {
        this.id = id;
        this.author = author;
        this.data = data;
        this.unread = unread;
        this.stickyExpiry = stickyExpiry;
    }

    public String getId() {
        return id;
    }

    public SenderItemResponse getAuthor() {
        return author;
    }

    public TimelineData getData() {
        return data;
    }

    public Boolean getUnread() {
        return unread;
    }

    public Long getStickyExpiry() {
        return stickyExpiry;
    }
}
