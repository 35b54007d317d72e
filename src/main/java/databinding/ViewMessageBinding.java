package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.bocconnect.engage.android.R;

public final class ViewMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewAvatarBinding avatar;

    @NonNull
    public final View highlight;

    @NonNull
    public final ConstraintLayout bubbleContainer;

    @NonNull
    public final LinearLayout messageBubble;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final MaterialTextView deliveryStatus;

    private ViewMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ViewAvatarBinding avatar,
            @NonNull View highlight, @NonNull ConstraintLayout bubbleContainer, @NonNull LinearLayout messageBubble,
            @NonNull TextView userName, @NonNull LinearLayout contentContainer,
            @NonNull MaterialTextView deliveryStatus) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.highlight = highlight;
        this.bubbleContainer = bubbleContainer;
        this.messageBubble = messageBubble;
        this.userName = userName;
        this.contentContainer = contentContainer;
        this.deliveryStatus = deliveryStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            View avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            ViewAvatarBinding avatar = ViewAvatarBinding.bind(avatarView);

            id = R.id.highlight;
            View highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = R.id.bubble_container;
            ConstraintLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
            if (bubbleContainer == null) {
                break missingId;
            }

            id = R.id.message_bubble;
            LinearLayout messageBubble = ViewBindings.findChildViewById(rootView, id);
            if (messageBubble == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.delivery_status;
            MaterialTextView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
            if (deliveryStatus == null) {
                break missingId;
            }

            return new ViewMessageBinding((ConstraintLayout) rootView, avatar, highlight, bubbleContainer,
                    messageBubble, userName, contentContainer, deliveryStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
