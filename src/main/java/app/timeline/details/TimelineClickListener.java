/*
 * Click listener for a timeline details fragment; which constructor was used decides the action on
 * click. The fragment-first constructor gives case 0, which sends the mapped item to the
 * fragment's mark-as-read listener. The item-first constructor gives case 1, which converts the
 * item's author to a Sender and sends it to the author listener. Both listeners are
 * late-initialized fragment properties, so a click before they are assigned throws.
 */
package app.timeline.details;

import android.view.View;

import app.comment.EntityMapper;
import model.Sender;
import app.timeline.ui.AuthorClickListener;
import app.timeline.ui.MarkAsReadListener;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final TimelineDetailsBaseFragment owner;
    public final TimelineItemWithMentions item;

    /**
     * Only the argument order separates the two constructors; swapping the arguments changes the
     * click from mark-as-read to author.
     */
    public TimelineClickListener(TimelineDetailsBaseFragment timelineDetailsBaseFragment, TimelineItemWithMentions timelineItemWithMentions) {
        this.caseIndex = 0;
        this.owner = timelineDetailsBaseFragment;
        this.item = timelineItemWithMentions;
    }

    public TimelineClickListener(TimelineItemWithMentions timelineItemWithMentions, TimelineDetailsBaseFragment timelineDetailsBaseFragment) {
        this.caseIndex = 1;
        this.item = timelineItemWithMentions;
        this.owner = timelineDetailsBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.caseIndex;
        TimelineItemWithMentions item = this.item;
        TimelineDetailsBaseFragment owner = this.owner;
        switch (index) {
            case 0:
                MarkAsReadListener markAsReadListener = owner.onClickMarkAsReadHeader;
                if (markAsReadListener == null) {
                    // This helper throws, so a missing listener ends the click here and the null
                    // assignment below it has no effect.
                    Intrinsics.throwUninitializedPropertyAccessException("onClickMarkAsReadHeader");
                    markAsReadListener = null;
                }
                // The entry is the item as the feed's rows hold it (EntityMapper case 7).
                markAsReadListener.onMarkAsRead(new EntityMapper(7).apply(item.timeline.getItem()));
                break;
            default:
                // The author is read and converted before the listener is checked, so a null
                // author fails with a NullPointerException before the missing-listener error can
                // occur.
                Sender sender = item.timeline.getItem().author.toSender();
                AuthorClickListener authorClickListener = owner.onClickTimelineItemAuthor;
                if (authorClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickTimelineItemAuthor");
                    authorClickListener = null;
                }
                authorClickListener.onAuthorClick(sender);
                break;
        }
    }
}
