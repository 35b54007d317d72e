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

    public RelevantShareResponse(String id, SenderItemResponse author, TimelineData data) {
        this.id = id;
        this.author = author;
        this.data = data;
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
}
