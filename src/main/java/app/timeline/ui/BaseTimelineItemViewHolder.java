package app.timeline.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;

import app.contacts.ListItem;
import core.FeatureManager;
import databinding.SocialComponentsBinding;
import databinding.TimelineBinding;
import kotlin.jvm.internal.Intrinsics;
import model.TimelineItem;
import options.MoreOptionItem;
import storage.TimelineItemEntry;

/**
 * Base of the timeline rows: keeps the row's entry and binds the social bar (like, reactions,
 * comments, share, bookmark) with its taps. Subclasses bind the rest in bindItem.
 */
public abstract class BaseTimelineItemViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public final TimelinePermissions permissions;
    public final LikeTimelineItemListener onLikeTimelineItem;
    public final OnClickBookmarkListener onClickBookmarkItem;
    public final OnClickShareListener onClickShareItem;
    /** The entry bound last; null for a row whose page has not loaded yet. */
    public TimelineItemEntry timelineEntry;

    public BaseTimelineItemViewHolder(TimelineBinding binding, LikeTimelineItemListener onLikeTimelineItem,
            AuthorClickListener onClickTimelineItemAuthor, SubscriptionClickListener onClickSubscription,
            TimelinePermissions timelinePermissions, OnClickBookmarkListener onClickBookmarkItem,
            OnClickShareListener onClickShareItem) {
        super(binding.getRoot());
        this.containerView = binding.getRoot();
        this.onLikeTimelineItem = onLikeTimelineItem;
        this.permissions = timelinePermissions;
        this.onClickBookmarkItem = onClickBookmarkItem;
        this.onClickShareItem = onClickShareItem;
    }

    public abstract void bindItem(ListItem item);

    /**
     * Shows the like button with the item's count when it may be liked, the reactions too when
     * reactions are on, the comment count when it may be commented on, the share button when
     * sharing is on and the item may be shared, and the bookmark button when bookmarking is.
     */
    public final void bindSocialComponents(boolean canLike, TimelineItemEntry entry, boolean canComment,
            boolean reactionsEnabled, boolean shareEnabled, FeatureManager featureManager, TimelineBinding binding) {
        TimelineItem item = entry.item;
        SocialComponentsBinding social = binding.content.socialComponents;
        LikeCountResponse likes = item.likes;
        social.likeContainer.setVisibility(canLike ? View.VISIBLE : View.GONE);
        social.likeCount.setText(String.valueOf(likes != null ? likes.getCount() : 0));
        social.likeButton.setSelected(likes != null && likes.getLikedBySender());
        social.likeButton.setOnClickListener(view -> this.onLikeTimelineItem.onLikeTimelineItem(entry));
        social.reactionContainer.setVisibility(canLike && reactionsEnabled ? View.VISIBLE : View.GONE);
        social.commentContainer.setVisibility(canComment ? View.VISIBLE : View.GONE);
        PermissionsResponse itemPermissions = item.permissions;
        boolean canShare = shareEnabled && itemPermissions != null && Intrinsics.areEqual(itemPermissions.getShare(), Boolean.TRUE);
        social.shareButton.setVisibility(canShare ? View.VISIBLE : View.GONE);
        social.shareButton.setOnClickListener(view -> this.onClickShareItem.onShareOptionSelected(new MoreOptionItem(item.id)));
        social.bookmarkButton.setVisibility(this.permissions.bookMarkTimelineItem ? View.VISIBLE : View.GONE);
        social.bookmarkButton.setOnClickListener(view -> this.onClickBookmarkItem.savePost(item.id));
    }
}
