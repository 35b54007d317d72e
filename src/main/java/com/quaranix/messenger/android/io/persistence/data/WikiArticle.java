package com.quaranix.messenger.android.io.persistence.data;

/**
 * One article of a wiki app.
 */
public final class WikiArticle {
    public String id;
    public String appId;
    public String senderId;
    public String title;
    public String text;
    public Long modified;
    public int revisionNumber;
}
