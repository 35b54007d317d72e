package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

/**
 * Where a story post was published, keyed by the id of the story's content.
 */
@Keep
public final class StoryTargetItemResponse {
    private final String contentId;
    private final SenderItemResponse target;

    public StoryTargetItemResponse(String contentId, SenderItemResponse target) {
        this.contentId = contentId;
        this.target = target;
    }

    public String getContentId() {
        return contentId;
    }

    public SenderItemResponse getTarget() {
        return target;
    }
}
