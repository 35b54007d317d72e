package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.Keep;

/**
 * The content of a timeline item: its text, the same text as HTML, and when it was last edited.
 */
@Keep
public final class TimelineData {
    private final String text;
    private final String htmlContent;
    private final Long editedAt;

    public TimelineData(String text, String htmlContent, Long editedAt) {
        this.text = text;
        this.htmlContent = htmlContent;
        this.editedAt = editedAt;
    }

    public String getText() {
        return text;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public Long getEditedAt() {
        return editedAt;
    }
}
