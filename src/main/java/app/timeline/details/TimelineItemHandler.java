/*
 * Handles a value delivered to a timeline details fragment; the case index chooses how. Case 0
 * takes a string and passes it with the fragment to a helper. Cases 1 and any other index treat
 * the value as an item with mentions and bind it to the fragment. In every case the value must be
 * non-null, or the not-null check throws before it is used.
 */
package app.timeline.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineItemHandler implements Function1 {
    public final int caseIndex;
    public final TimelineDetailsBaseFragment owner;

    public TimelineItemHandler(TimelineDetailsBaseFragment timelineDetailsBaseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = timelineDetailsBaseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        TimelineDetailsBaseFragment timelineDetailsBaseFragment = this.owner;
        switch (index) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNull(it);
                u6.c_2.l0(timelineDetailsBaseFragment, it);
                break;
            case 1:
                TimelineItemWithMentions it1 = (TimelineItemWithMentions) obj;
                Intrinsics.checkNotNull(it1);
                // Cases 1 and default are identical, so any index other than 0 binds the item.
                timelineDetailsBaseFragment.bindTimelineItem(it1);
                break;
            default:
                TimelineItemWithMentions it2 = (TimelineItemWithMentions) obj;
                Intrinsics.checkNotNull(it2);
                timelineDetailsBaseFragment.bindTimelineItem(it2);
                break;
        }
        return unit;
    }
}
