package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class TimelineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimelineHeaderBinding header;

    @NonNull
    public final TimelineHeaderView timelineItemHeader;

    @NonNull
    public final ImageView pageAvatar;

    @NonNull
    public final TextView pageAvatarFallback;

    @NonNull
    public final TextView pageName;

    @NonNull
    public final TextView pageBookmark;

    @NonNull
    public final TextView pageVisibility;

    @NonNull
    public final TextView colleaguesCount;

    @NonNull
    public final TextView sharedTimelineItemDescription;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SocialComponentsBinding socialComponents;

    private TimelineItemBinding(@NonNull LinearLayout rootView, @NonNull TimelineHeaderBinding header,
            @NonNull TimelineHeaderView timelineItemHeader, @NonNull ImageView pageAvatar,
            @NonNull TextView pageAvatarFallback, @NonNull TextView pageName, @NonNull TextView pageBookmark,
            @NonNull TextView pageVisibility, @NonNull TextView colleaguesCount,
            @NonNull TextView sharedTimelineItemDescription, @NonNull MaterialButton actionButton,
            @NonNull SocialComponentsBinding socialComponents) {
        this.rootView = rootView;
        this.header = header;
        this.timelineItemHeader = timelineItemHeader;
        this.pageAvatar = pageAvatar;
        this.pageAvatarFallback = pageAvatarFallback;
        this.pageName = pageName;
        this.pageBookmark = pageBookmark;
        this.pageVisibility = pageVisibility;
        this.colleaguesCount = colleaguesCount;
        this.sharedTimelineItemDescription = sharedTimelineItemDescription;
        this.actionButton = actionButton;
        this.socialComponents = socialComponents;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            TimelineHeaderBinding header = TimelineHeaderBinding.bind(headerView);

            id = R.id.timeline_item_header;
            TimelineHeaderView timelineItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (timelineItemHeader == null) {
                break missingId;
            }

            id = R.id.page_avatar;
            ImageView pageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pageAvatar == null) {
                break missingId;
            }

            id = R.id.page_avatar_fallback;
            TextView pageAvatarFallback = ViewBindings.findChildViewById(rootView, id);
            if (pageAvatarFallback == null) {
                break missingId;
            }

            id = R.id.page_name;
            TextView pageName = ViewBindings.findChildViewById(rootView, id);
            if (pageName == null) {
                break missingId;
            }

            id = R.id.page_bookmark;
            TextView pageBookmark = ViewBindings.findChildViewById(rootView, id);
            if (pageBookmark == null) {
                break missingId;
            }

            id = R.id.page_visibility;
            TextView pageVisibility = ViewBindings.findChildViewById(rootView, id);
            if (pageVisibility == null) {
                break missingId;
            }

            id = R.id.colleagues_count;
            TextView colleaguesCount = ViewBindings.findChildViewById(rootView, id);
            if (colleaguesCount == null) {
                break missingId;
            }

            id = R.id.shared_timeline_item_description;
            TextView sharedTimelineItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (sharedTimelineItemDescription == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.social_components;
            View socialComponentsView = ViewBindings.findChildViewById(rootView, id);
            if (socialComponentsView == null) {
                break missingId;
            }
            SocialComponentsBinding socialComponents = SocialComponentsBinding.bind(socialComponentsView);

            return new TimelineItemBinding((LinearLayout) rootView, header, timelineItemHeader, pageAvatar,
                    pageAvatarFallback, pageName, pageBookmark, pageVisibility, colleaguesCount,
                    sharedTimelineItemDescription, actionButton, socialComponents);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
