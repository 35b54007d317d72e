package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class InputBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView attachmentUploadsRecyclerView;

    @NonNull
    public final ExpandableImageButtonLayout expandableButtonLayout;

    @NonNull
    public final EditTextWithCommitContent messageInputView;

    @NonNull
    public final ImageButton sendButton;

    private InputBoxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView attachmentUploadsRecyclerView,
            @NonNull ExpandableImageButtonLayout expandableButtonLayout, @NonNull EditTextWithCommitContent messageInputView,
            @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.attachmentUploadsRecyclerView = attachmentUploadsRecyclerView;
        this.expandableButtonLayout = expandableButtonLayout;
        this.messageInputView = messageInputView;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.attachment_uploads_recycler_view;
            RecyclerView attachmentUploadsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentUploadsRecyclerView == null) {
                break missingId;
            }

            id = R.id.expandable_button_layout;
            ExpandableImageButtonLayout expandableButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableButtonLayout == null) {
                break missingId;
            }

            id = R.id.message_input_view;
            EditTextWithCommitContent messageInputView = ViewBindings.findChildViewById(rootView, id);
            if (messageInputView == null) {
                break missingId;
            }

            id = R.id.sendButton;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            return new InputBoxBinding((LinearLayout) rootView, attachmentUploadsRecyclerView, expandableButtonLayout,
                    messageInputView, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
