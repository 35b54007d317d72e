/*
 * Maps a target-type string to its TargetTypeEnum constant by comparing it with each candidate's
 * value in a fixed order and returning the first match. A null argument fails the intrinsic check,
 * and a string matching none of the six candidates throws IllegalArgumentException.
 */
package app.feed.model;

import kotlin.jvm.internal.Intrinsics;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public final class TargetTypeParser {

    public static TargetTypeEnum parseTargetType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Matching is exact and case-sensitive, so text that differs only in case throws.
        if (Intrinsics.areEqual(value, TargetTypeEnum.BLOG_ARTICLE.getValue())) {
            return TargetTypeEnum.BLOG_ARTICLE;
        } else if (Intrinsics.areEqual(value, TargetTypeEnum.TIMELINE_ITEM.getValue())) {
            return TargetTypeEnum.TIMELINE_ITEM;
        } else if (Intrinsics.areEqual(value, TargetTypeEnum.COMMENT.getValue())) {
            return TargetTypeEnum.COMMENT;
        } else if (Intrinsics.areEqual(value, TargetTypeEnum.WIKI_ARTICLE.getValue())) {
            return TargetTypeEnum.WIKI_ARTICLE;
        } else if (Intrinsics.areEqual(value, TargetTypeEnum.FILE.getValue())) {
            return TargetTypeEnum.FILE;
        } else if (Intrinsics.areEqual(value, TargetTypeEnum.USER.getValue())) {
            return TargetTypeEnum.USER;
        } else {
            throw new IllegalArgumentException("Unknown targetType");
        }
    }

}
