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

import com.quaranix.bocconnect.engage.android.R;

public final class CommentRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commentMessage;

    @NonNull
    public final TextView commentReactions;

    @NonNull
    public final ImageView commentLike;

    @NonNull
    public final TextView commentReplies;

    @NonNull
    public final TextView commentReply;

    private CommentRowBinding(@NonNull LinearLayout rootView, @NonNull TextView commentMessage,
            @NonNull TextView commentReactions, @NonNull ImageView commentLike, @NonNull TextView commentReplies,
            @NonNull TextView commentReply) {
        this.rootView = rootView;
        this.commentMessage = commentMessage;
        this.commentReactions = commentReactions;
        this.commentLike = commentLike;
        this.commentReplies = commentReplies;
        this.commentReply = commentReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.comment_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.comment_message;
            TextView commentMessage = ViewBindings.findChildViewById(rootView, id);
            if (commentMessage == null) {
                break missingId;
            }

            id = R.id.comment_reactions;
            TextView commentReactions = ViewBindings.findChildViewById(rootView, id);
            if (commentReactions == null) {
                break missingId;
            }

            id = R.id.comment_like;
            ImageView commentLike = ViewBindings.findChildViewById(rootView, id);
            if (commentLike == null) {
                break missingId;
            }

            id = R.id.comment_replies;
            TextView commentReplies = ViewBindings.findChildViewById(rootView, id);
            if (commentReplies == null) {
                break missingId;
            }

            id = R.id.comment_reply;
            TextView commentReply = ViewBindings.findChildViewById(rootView, id);
            if (commentReply == null) {
                break missingId;
            }

            return new CommentRowBinding((LinearLayout) rootView, commentMessage, commentReactions, commentLike,
                    commentReplies, commentReply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
