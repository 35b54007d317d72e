/*
 * Maps timeline item type ordinals to case numbers, BLOG to 1 and WIKI to 2, leaving every other
 * type at 0.
 */
package app.timeline.details;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        int[] iArr = new int[TimelineItemType.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError, which is ignored
        // so the remaining entries still get filled.
        try {
            iArr[TimelineItemType.BLOG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = iArr;
    }
}
