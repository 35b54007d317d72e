package app.channel.ui;

import com.quaranix.messenger.android.feature.home.news.CommentsFragment;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.views.SocialComponents2;

import java.util.List;

import app.news.CommentListItem;
import app.news.CommentViewHolder;
import entity.TimelineItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import social.SocialReaction;
import timeline.TimelineItemWrapper;

/**
 * Receives the reaction picked in an ActionsPopup. kind decides how first..fourth are cast:
 * 6 reacts to a comment row (holder, item, text view, reactions), 8 to the item of the timeline
 * details screen (activity, social bar, reactions, comments fragment).
 */
public final class ActionPickedCallback implements Function1<SocialReaction, Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ActionPickedCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SocialReaction reaction) {
        if (this.kind == 6) {
            CommentViewHolder holder = (CommentViewHolder) this.first;
            holder.callback.onReactionClick((CommentListItem) this.second, reaction.reactionType);
        } else {
            TimelineDetailsActivity activity = (TimelineDetailsActivity) this.first;
            SocialComponents2 socialComponents = (SocialComponents2) this.second;
            List<SocialReaction> reactions = (List<SocialReaction>) this.third;
            CommentsFragment fragment = (CommentsFragment) this.fourth;
            TimelineItemWrapper wrapper = activity.getTimelineItemWrapper();
            TimelineItem item = wrapper != null ? wrapper.getTimelineItem() : null;
            // Nothing is sent while the screen has no item yet.
            if (item != null) {
                activity.getViewModel().reactToItem(TargetTypeEnum.TIMELINE_ITEM, item.id,
                        fragment.getSharedPrefsStorage().currentUserId(), true, item.id, reaction.reactionType, item);
                socialComponents.updateReaction(reaction.reactionType, true, reactions);
            }
        }
        return Unit.INSTANCE;
    }
}
