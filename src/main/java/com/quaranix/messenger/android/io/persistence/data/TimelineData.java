package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.Keep;

import com.quaranix.messenger.android.io.model.receive.SharedEventResponse;
import com.quaranix.messenger.android.io.model.receive.SharedTargetResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineVideoResponse;

/**
 * The content of a timeline item: its text, the same text as HTML, and when it was last edited.
 * Items of the page, community, event, article and video types also carry what they stand for, and
 * an item posted to or by a page names the page; the backend sends these, items built in the app have
 * none.
 */
@Keep
public final class TimelineData {
    public final String text;
    private final String htmlContent;
    private final Long editedAt;
    private final SharedTargetResponse page;
    private final SharedTargetResponse community;
    private final SharedEventResponse sharedEvent;
    private final SharedTargetResponse articleData;
    private final TimelineVideoResponse video;
    /** The page or community the item was posted to; null for a post to no one in particular. */
    public final TimelinePage targetPage;
    /** The page or community that posted the item, when one did. */
    public final TimelinePage senderPage;
    /** What a praise item praises for; null on the other types. */
    private final TimelinePraise praise;
    /** True when text holds the translation the user asked for instead of the item's own text. */
    private final Boolean translated;

    public TimelineData(String text, String htmlContent, Long editedAt) {
        this.text = text;
        this.htmlContent = htmlContent;
        this.editedAt = editedAt;
        this.page = null;
        this.community = null;
        this.sharedEvent = null;
        this.articleData = null;
        this.video = null;
        this.targetPage = null;
        this.senderPage = null;
        this.praise = null;
        this.translated = null;
    }

    private TimelineData(TimelineData original, String translation) {
        this.text = translation;
        this.htmlContent = original.htmlContent;
        this.editedAt = original.editedAt;
        this.page = original.page;
        this.community = original.community;
        this.sharedEvent = original.sharedEvent;
        this.articleData = original.articleData;
        this.video = original.video;
        this.targetPage = original.targetPage;
        this.senderPage = original.senderPage;
        this.praise = original.praise;
        this.translated = true;
    }

    /** This content with its text replaced by translation, marked translated. */
    public TimelineData withTranslation(String translation) {
        return new TimelineData(this, translation);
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

    public SharedTargetResponse getPage() {
        return page;
    }

    public SharedTargetResponse getCommunity() {
        return community;
    }

    public SharedEventResponse getSharedEvent() {
        return sharedEvent;
    }

    /** The article an article item links to; its target's params name it. */
    public SharedTargetResponse getArticleData() {
        return articleData;
    }

    public TimelineVideoResponse getVideo() {
        return video;
    }

    public TimelinePraise getPraise() {
        return praise;
    }

    public Boolean getTranslated() {
        return translated;
    }
}
