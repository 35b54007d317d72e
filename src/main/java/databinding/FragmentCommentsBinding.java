package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.SocialComponents2;

public final class FragmentCommentsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final SocialComponents2 socialComponents;

    @NonNull
    public final RecyclerView commentsList;

    @NonNull
    public final TextView writeCommentHint;

    @NonNull
    public final LinearLayout inputBox;

    @NonNull
    public final View scrollToBottomOverlay;

    private FragmentCommentsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerView,
            @NonNull SocialComponents2 socialComponents, @NonNull RecyclerView commentsList,
            @NonNull TextView writeCommentHint, @NonNull LinearLayout inputBox, @NonNull View scrollToBottomOverlay) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.socialComponents = socialComponents;
        this.commentsList = commentsList;
        this.writeCommentHint = writeCommentHint;
        this.inputBox = inputBox;
        this.scrollToBottomOverlay = scrollToBottomOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.social_components;
            SocialComponents2 socialComponents = ViewBindings.findChildViewById(rootView, id);
            if (socialComponents == null) {
                break missingId;
            }

            id = R.id.comments_list;
            RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
            if (commentsList == null) {
                break missingId;
            }

            id = R.id.write_comment_hint;
            TextView writeCommentHint = ViewBindings.findChildViewById(rootView, id);
            if (writeCommentHint == null) {
                break missingId;
            }

            id = R.id.input_box;
            LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
            if (inputBox == null) {
                break missingId;
            }

            id = R.id.scroll_to_bottom_overlay;
            View scrollToBottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (scrollToBottomOverlay == null) {
                break missingId;
            }

            return new FragmentCommentsBinding((FrameLayout) rootView, headerView, socialComponents, commentsList,
                    writeCommentHint, inputBox, scrollToBottomOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
