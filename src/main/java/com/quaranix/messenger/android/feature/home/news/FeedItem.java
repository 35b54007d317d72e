package com.quaranix.messenger.android.feature.home.news;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A blog article as a news list shows it, stored once per feed it was loaded for: the user's
 * personal news, or the news of one blog app (feed is then the app's id).
 */
@Entity(tableName = "news", primaryKeys = {"id", "feed"})
public final class FeedItem {
    /** The feed of the user's personal news, which gathers the articles of every blog. */
    public static final String PERSONAL_FEED = "personal";

    @NonNull
    public String id = "";
    @NonNull
    public String feed = PERSONAL_FEED;
    public String appId;
    public String senderId;
    public String senderName;
    public String senderAvatar;
    public String title;
    public String teaser;
    /** Milliseconds since the epoch; the lists show the newest first. */
    public long publishDate;
    /** How far down the user scrolled the article when leaving it, in pixels. */
    public int readPosition;
}
