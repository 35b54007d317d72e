package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

/**
 * The share through which a timeline item reached the user's timeline.
 */
@Keep
public final class RelevantShareResponse {
    private final String id;
    private final SenderItemResponse author;

    public RelevantShareResponse(String id, SenderItemResponse author) {
        this.id = id;
        this.author = author;
    }

    public String getId() {
        return id;
    }

    public SenderItemResponse getAuthor() {
        return author;
    }
}
