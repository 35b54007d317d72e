package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class ChatBoxViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditTextWithCommitContent messageInputView;

    @NonNull
    public final ImageButton sendButton;

    private ChatBoxViewBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithCommitContent messageInputView,
            @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.messageInputView = messageInputView;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBoxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_box_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBoxViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_input_view;
            EditTextWithCommitContent messageInputView = ViewBindings.findChildViewById(rootView, id);
            if (messageInputView == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            return new ChatBoxViewBinding((LinearLayout) rootView, messageInputView, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
