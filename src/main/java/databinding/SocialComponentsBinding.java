package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;

public final class SocialComponentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout socialComponentsContainer;

    @NonNull
    public final TextView interactionsDisabledNotice;

    @NonNull
    public final MaterialButton subscribeCommentsDefault;

    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final ImageView likeButton;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final LinearLayout reactionContainer;

    @NonNull
    public final ImageView reactionsView;

    @NonNull
    public final LinearLayout commentContainer;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final ImageButton subscribeButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ImageButton bookmarkButton;

    @NonNull
    public final TextView likersView;

    private SocialComponentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout socialComponentsContainer, @NonNull TextView interactionsDisabledNotice,
            @NonNull MaterialButton subscribeCommentsDefault, @NonNull LinearLayout likeContainer,
            @NonNull ImageView likeButton, @NonNull TextView likeCount, @NonNull LinearLayout reactionContainer,
            @NonNull ImageView reactionsView, @NonNull LinearLayout commentContainer, @NonNull TextView commentCount,
            @NonNull ImageButton subscribeButton, @NonNull ImageButton shareButton, @NonNull ImageButton bookmarkButton,
            @NonNull TextView likersView) {
        this.rootView = rootView;
        this.socialComponentsContainer = socialComponentsContainer;
        this.interactionsDisabledNotice = interactionsDisabledNotice;
        this.subscribeCommentsDefault = subscribeCommentsDefault;
        this.likeContainer = likeContainer;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.reactionContainer = reactionContainer;
        this.reactionsView = reactionsView;
        this.commentContainer = commentContainer;
        this.commentCount = commentCount;
        this.subscribeButton = subscribeButton;
        this.shareButton = shareButton;
        this.bookmarkButton = bookmarkButton;
        this.likersView = likersView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.social_components, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialComponentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.interactions_disabled_notice;
            TextView interactionsDisabledNotice = ViewBindings.findChildViewById(rootView, id);
            if (interactionsDisabledNotice == null) {
                break missingId;
            }

            id = R.id.subscribe_comments_default;
            MaterialButton subscribeCommentsDefault = ViewBindings.findChildViewById(rootView, id);
            if (subscribeCommentsDefault == null) {
                break missingId;
            }

            id = R.id.like_container;
            LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
            if (likeContainer == null) {
                break missingId;
            }

            id = R.id.like_button;
            ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.reaction_container;
            LinearLayout reactionContainer = ViewBindings.findChildViewById(rootView, id);
            if (reactionContainer == null) {
                break missingId;
            }

            id = R.id.reactions_view;
            ImageView reactionsView = ViewBindings.findChildViewById(rootView, id);
            if (reactionsView == null) {
                break missingId;
            }

            id = R.id.comment_container;
            LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.comment_count;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            ImageButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.bookmark_button;
            ImageButton bookmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkButton == null) {
                break missingId;
            }

            id = R.id.likers_view;
            TextView likersView = ViewBindings.findChildViewById(rootView, id);
            if (likersView == null) {
                break missingId;
            }

            return new SocialComponentsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    interactionsDisabledNotice, subscribeCommentsDefault, likeContainer, likeButton, likeCount,
                    reactionContainer, reactionsView, commentContainer, commentCount, subscribeButton, shareButton,
                    bookmarkButton, likersView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
