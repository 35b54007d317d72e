/*
 * Builds two lookup tables that turn enum constants into small case numbers: one indexed by
 * TimelineItemType ordinal and one by EventStatus ordinal. Each table is sized to its enum's
 * current constant count. A constant that is not listed keeps slot 0, which a switch over the
 * table treats as its default case.
 */
package app.links;

import com.quaranix.messenger.android.io.model.EventStatus;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class EventSwitchMaps {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$EventStatus;

    static {
        int[] iArr = new int[TimelineItemType.values().length];
        try {
            // Each assignment is wrapped on its own, so a constant missing at run time raises
            // NoSuchFieldError that leaves only its own slot at 0 and the rest still filled. For
            // example, POST's ordinal slot holds 1 and INSIGHTS_SURVEY's holds 9.
            iArr[TimelineItemType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.WIKI.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.BLOG.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.SHARED_POST.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.STORY_POST.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimelineItemType.INSIGHTS_SURVEY.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = iArr;
        // EventStatus gets the same treatment: ATTENDING through MAYBE_ATTENDING map to 1 through
        // 4.
        int[] iArr2 = new int[EventStatus.values().length];
        try {
            iArr2[EventStatus.ATTENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[EventStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[EventStatus.NOT_ATTENDING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[EventStatus.MAYBE_ATTENDING.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$model$EventStatus = iArr2;
    }
}
