package app.feed.model;

import checks.Preconditions;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public final class TargetTypeParser {

    /**
     * Uses an exact, case-sensitive match against each constant's value, and only these six
     * constants are recognized. Any other value throws IllegalArgumentException, and a null value
     * fails the precondition first.
     */
    public static TargetTypeEnum parseTargetType(String value) {
        Preconditions.checkNotNullParameter(value, "value");
        if (Preconditions.areEqual(value, TargetTypeEnum.BLOG_ARTICLE.getValue())) {
            return TargetTypeEnum.BLOG_ARTICLE;
        } else if (Preconditions.areEqual(value, TargetTypeEnum.TIMELINE_ITEM.getValue())) {
            return TargetTypeEnum.TIMELINE_ITEM;
        } else if (Preconditions.areEqual(value, TargetTypeEnum.COMMENT.getValue())) {
            return TargetTypeEnum.COMMENT;
        } else if (Preconditions.areEqual(value, TargetTypeEnum.WIKI_ARTICLE.getValue())) {
            return TargetTypeEnum.WIKI_ARTICLE;
        } else if (Preconditions.areEqual(value, TargetTypeEnum.FILE.getValue())) {
            return TargetTypeEnum.FILE;
        } else if (Preconditions.areEqual(value, TargetTypeEnum.USER.getValue())) {
            return TargetTypeEnum.USER;
        } else {
            throw new IllegalArgumentException("Unknown targetType");
        }
    }

}
