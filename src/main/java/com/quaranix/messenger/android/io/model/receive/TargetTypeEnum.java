package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * What a comment, like or report is about. value is the type name the backend uses for it.
 */
@Keep
public enum TargetTypeEnum {
    @Json(name = "blog-article")
    BLOG_ARTICLE("blog-article"),
    @Json(name = "timeline-item")
    TIMELINE_ITEM("timeline-item"),
    @Json(name = "comment")
    COMMENT("comment"),
    @Json(name = "wiki-article")
    WIKI_ARTICLE("wiki-article"),
    @Json(name = "file")
    FILE("file"),
    @Json(name = "user")
    USER("user");

    private final String value;

    TargetTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The constant whose value is exactly value; any other type name throws
     * IllegalArgumentException.
     */
    public static TargetTypeEnum parseTargetType(String value) {
        for (TargetTypeEnum targetType : values()) {
            if (targetType.value.equals(value)) {
                return targetType;
            }
        }
        throw new IllegalArgumentException("Unknown targetType");
    }
}
