package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

/**
 * The kinds of entries a timeline shows, each with its own layout and actions.
 */
@Keep
public enum TimelineItemType {
    POST,
    WIKI,
    COMMUNITY,
    PAGE,
    BLOG,
    EVENT,
    STORY_POST,
    STORY_ARTICLE,
    SHORTNOTESTORY,
    SHARED_POST,
    PRAISE,
    INSIGHTS_SURVEY,
    VIDEO,
    IMAGE_GALLERY,
    CREATE_ITEM,
    COYO_PAGE,
    COYO_EVENT
}
