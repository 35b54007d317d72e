/*
 * Binds one timeline entry into a recycled row: click targets, the item header, rendered shared
 * text, the unread marker, the page block and the social bar. Listeners and services come in
 * through the constructor, and part of them are passed to the base holder. The base also supplies
 * the bound entry field, containerView and the permissions used at the end of binding. Each
 * bindItem call first installs fresh listeners for the new entry. Only when the entry and its item
 * are non-null does it then fill the views; visibility codes are 0 (View.VISIBLE) and 8
 * (View.GONE).
 */
package app.timeline.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;
import com.quaranix.messenger.android.io.persistence.data.TimelinePage;

import java.util.Date;

import app.attachment.ViewUtils;
import app.contacts.ListItem;
import clicks.DispatchingClickListener;
import androidx.core.content.ContextCompat;
import core.FeatureManager;
import databinding.SocialComponentsBinding;
import databinding.TimelineBinding;
import databinding.TimelineItemBinding;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import links.LinkClickListener;
import markdown.MarkdownRenderer;
import model.TimelineItem;
import storage.SharedPrefsStorage;
import storage.TimelineItemEntry;

public final class TimelineItemViewHolder extends BaseTimelineItemViewHolder {
    /**
     * Zero, the visible value, used as the social bar's shown state.
     */
    public static final int defaultFlags;
    public final TimelineBinding binding;
    public final FeatureManager featureManager;
    public final ImageLoader imageLoader;
    public final MarkAsReadListener onMarkAsRead;
    public final MarkdownRenderer markwon;
    public final TimelineItemActionCallback moreOptions;
    public final LinkClickListener linkClickHandler;
    public final OnClickTimelineItemListener onItemClick;
    public final SharedPrefsStorage sharedPrefs;
    public final AuthorClickListener onAuthorClick;

    static {
        defaultFlags = 0;
    }

    public TimelineItemViewHolder(TimelineBinding binding, ImageLoader imgLoader, FeatureManager featureManager,
            SharedPrefsStorage sharedPrefsStorage, MarkAsReadListener onClickMarkAsReadHeader,
            LinkClickListener linkMessageClickedHandler, AuthorClickListener onClickTimelineItemAuthor,
            OnClickShareListener onClickShareItem, MarkdownRenderer markwon, LikeTimelineItemListener onLikeTimelineItem,
            OnClickTimelineItemListener onClickTimelineItem, SubscriptionClickListener onClickSubscription,
            TimelineItemActionCallback moreOptionsCallback, TimelinePermissions timelinePermissions,
            OnClickBookmarkListener onClickBookmarkItem) {
        // Like, author, subscription, permission, bookmark and share listeners go to the base
        // holder; the author listener is also kept here for the header.
        super(binding, onLikeTimelineItem, onClickTimelineItemAuthor, onClickSubscription, timelinePermissions,
                onClickBookmarkItem, onClickShareItem);
        this.binding = binding;
        this.imageLoader = imgLoader;
        this.featureManager = featureManager;
        this.sharedPrefs = sharedPrefsStorage;
        this.onMarkAsRead = onClickMarkAsReadHeader;
        this.linkClickHandler = linkMessageClickedHandler;
        this.onAuthorClick = onClickTimelineItemAuthor;
        this.markwon = markwon;
        this.onItemClick = onClickTimelineItem;
        this.moreOptions = moreOptionsCallback;
    }

    @Override
    public final void bindItem(ListItem item) {
        TimelineItemEntry entry = (TimelineItemEntry) item;
        this.timelineEntry = entry;
        View view = this.containerView;
        // Three item listeners wrap the same entry with codes 0 (whole row, via the fragment), 1
        // (social bar, opened by id) and 2 (mark as read). They are set even when the entry is
        // null and then ignore clicks.
        ViewUtils.setClickListener(new TimelineItemClickListener(entry, this, 0), view);
        ConstraintLayout socialComponentsContainer = this.binding.content.socialComponents.socialComponentsContainer;
        ViewUtils.setClickListener(new TimelineItemClickListener(entry, this, 1), socialComponentsContainer);
        TimelineItemBinding timelineItemBinding = this.binding.content;
        timelineItemBinding.header.markAsReadButton.setOnClickListener(new TimelineItemClickListener(entry, this, 2));
        timelineItemBinding.actionButton.setOnClickListener(new DispatchingClickListener(this, 22));
        // With a null entry or item, the views keep whatever the previous bind left.
        if (entry != null) {
            TimelineItem timelineItem = entry.item;
            if (timelineItem != null) {
                timelineItemBinding.timelineItemHeader.bind(timelineItem, this.moreOptions, this.onAuthorClick);
                CharSequence charSequence = null;
                TimelineData data;
                String str;
                RelevantShareResponse relevantShareResponse = timelineItem.relevantShare;
                // Shared text is rendered as Markdown only when relevantShare, its data and its
                // text all exist; otherwise the view gets null text.
                if (relevantShareResponse != null && (data = relevantShareResponse.getData()) != null && (str = data.text) != null) {
                    charSequence = this.markwon.render(str);
                }
                TextView sharedTimelineItemDescription = timelineItemBinding.sharedTimelineItemDescription;
                sharedTimelineItemDescription.setText(charSequence);
                ViewUtils.setLinkClickListener(sharedTimelineItemDescription, entry.creators, this.linkClickHandler, view);
                Context context = view.getContext();
                sharedTimelineItemDescription.setLinkTextColor(ContextCompat.getColor(context, R.color.action_color));
                RelevantShareResponse relevantShareResponse2 = timelineItem.relevantShare;
                String sharedText = (relevantShareResponse2 == null || (data = relevantShareResponse2.getData()) == null) ? null : data.text;
                // Shown only for non-empty text, so an empty string renders nothing and the view
                // stays gone.
                sharedTimelineItemDescription.setVisibility(sharedText != null && sharedText.length() != 0 ? 0 : 8);
                RelevantShareResponse relevantShareResponse3 = timelineItem.relevantShare;
                boolean isUnread = relevantShareResponse3 != null && Intrinsics.areEqual(relevantShareResponse3.getUnread(), Boolean.TRUE);
                RelevantShareResponse relevantShareResponse4 = timelineItem.relevantShare;
                Long stickyExpiry = relevantShareResponse4 != null ? relevantShareResponse4.getStickyExpiry() : null;
                // The unread dot needs unread true and a sticky expiry later than the current
                // epoch milliseconds; a null expiry counts as 0 and hides it. For example, an
                // expiry of now plus 60000 shows it, while an expiry already passed hides it even
                // when unread.
                timelineItemBinding.header.unreadIndicator.setVisibility(isUnread && (stickyExpiry != null ? stickyExpiry.longValue() : 0L) > new Date().getTime() ? 0 : 8);
                TimelineData data2 = timelineItem.data;
                TimelinePage timelinePage;
                // The target page wins when present; otherwise the sender page is used, and with
                // no data at all the page block is left untouched.
                if ((data2 != null ? data2.targetPage : null) != null) {
                    timelinePage = data2.targetPage;
                } else if (data2 != null) {
                    timelinePage = data2.senderPage;
                } else {
                    timelinePage = null;
                }
                if (timelinePage != null) {
                    timelineItemBinding.pageName.setText(timelinePage.name);
                    String subtitle = timelinePage.subtitle;
                    TextView pageBookmark = timelineItemBinding.pageBookmark;
                    // A null subtitle becomes the text "null" here, but the hide on the next line
                    // keeps it unseen.
                    pageBookmark.setText(String.valueOf(subtitle));
                    pageBookmark.setVisibility(subtitle == null || subtitle.length() == 0 ? 8 : 0);
                    timelineItemBinding.pageVisibility.setText("");
                    // The visibility label shows only an icon: a globe for public pages, a lock
                    // otherwise.
                    timelineItemBinding.pageVisibility.setCompoundDrawablesRelativeWithIntrinsicBounds(timelinePage.isPublic ? R.drawable.ic_globe_12dp : R.drawable.ic_lock_n200_12dp, 0, 0, 0);
                    TextView colleaguesCount = timelineItemBinding.colleaguesCount;
                    colleaguesCount.setText(String.valueOf(timelinePage.memberCount));
                    ViewUtils.setStartDrawable(colleaguesCount, R.drawable.ic_bar_icon_colleagues, R.dimen.content_margin_third);
                    ImageUrls imageUrls = timelinePage.imageUrls;
                    // The avatar URL is null when imageUrls is missing; the key and fallback go to
                    // the loader along with both target views.
                    this.imageLoader.loadImage(imageUrls != null ? imageUrls.getAvatar() : null, timelinePage.avatarKey,
                            timelinePage.avatarFallback, timelineItemBinding.pageAvatar, timelineItemBinding.pageAvatarFallback);
                }
                PermissionsResponse permissionsResponse = timelineItem.permissions;
                // Null Boolean fields compare unequal to TRUE, so a missing permission denies and
                // a missing interactionsDisabled does not block. Likes also need the stored
                // preference, while comments check no preference here.
                boolean canLike = permissionsResponse != null && Intrinsics.areEqual(permissionsResponse.getLike(), Boolean.TRUE) && !Intrinsics.areEqual(timelineItem.interactionsDisabled, Boolean.TRUE) && this.sharedPrefs.isLikeEnabled();
                boolean canComment = permissionsResponse != null && Intrinsics.areEqual(permissionsResponse.getComment(), Boolean.TRUE) && !Intrinsics.areEqual(timelineItem.interactionsDisabled, Boolean.TRUE);
                boolean featureEnabled = this.featureManager.isEnabled();
                // The notice shows only where likes or comments exist but are disabled for this item.
                boolean showDisabledNotice = (this.sharedPrefs.isLikeEnabled() || this.featureManager.isCommentsEnabled()) && Intrinsics.areEqual(timelineItem.interactionsDisabled, Boolean.TRUE);
                // featureEnabled and the sharing flag go to the base bindSocialComponents along
                // with the computed permissions and the row binding.
                bindSocialComponents(canLike, entry, canComment, featureEnabled, this.featureManager.isSharingEnabled(), this.featureManager, this.binding);
                SocialComponentsBinding socialComponentsBinding = timelineItemBinding.socialComponents;
                socialComponentsBinding.interactionsDisabledNotice.setVisibility(showDisabledNotice ? 0 : 8);
                TimelinePermissions permissions = this.permissions;
                // For example, interactions disabled with likes enabled shows the notice and hides
                // this control even if subscribing is permitted.
                socialComponentsBinding.subscribeCommentsDefault.setVisibility(showDisabledNotice || !permissions.subscribeToTimelineItem ? 8 : 0);
                // The bar stays visible if any one of like, comment, notice or subscribe applies;
                // only when all four are false does it go.
                socialComponentsBinding.socialComponentsContainer.setVisibility((canLike || canComment || showDisabledNotice || permissions.subscribeToTimelineItem) ? defaultFlags : 8);
            }
        }
    }
}
