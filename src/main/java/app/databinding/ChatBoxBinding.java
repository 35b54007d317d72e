package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class ChatBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableImageButtonLayout buttonLayout;

    @NonNull
    public final ImageButton attachButton;

    @NonNull
    public final FrameLayout inputBackground;

    @NonNull
    public final EditTextWithCommitContent messageInput;

    @NonNull
    public final LinearLayout recordingView;

    @NonNull
    public final ImageView recordingIndicator;

    @NonNull
    public final Chronometer recordingTimer;

    @NonNull
    public final LinearLayout recordingInfo;

    @NonNull
    public final TextView cancelRecordingText;

    @NonNull
    public final TextView recordingHint;

    @NonNull
    public final ImageView lockButton;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton startRecordingButton;

    @NonNull
    public final ImageButton stopRecordingButton;

    @NonNull
    public final ImageButton sendButton;

    private ChatBoxBinding(@NonNull LinearLayout rootView, @NonNull ExpandableImageButtonLayout buttonLayout,
            @NonNull ImageButton attachButton, @NonNull FrameLayout inputBackground,
            @NonNull EditTextWithCommitContent messageInput, @NonNull LinearLayout recordingView,
            @NonNull ImageView recordingIndicator, @NonNull Chronometer recordingTimer,
            @NonNull LinearLayout recordingInfo, @NonNull TextView cancelRecordingText, @NonNull TextView recordingHint,
            @NonNull ImageView lockButton, @NonNull ImageButton recordButton, @NonNull ImageButton startRecordingButton,
            @NonNull ImageButton stopRecordingButton, @NonNull ImageButton sendButton) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.attachButton = attachButton;
        this.inputBackground = inputBackground;
        this.messageInput = messageInput;
        this.recordingView = recordingView;
        this.recordingIndicator = recordingIndicator;
        this.recordingTimer = recordingTimer;
        this.recordingInfo = recordingInfo;
        this.cancelRecordingText = cancelRecordingText;
        this.recordingHint = recordingHint;
        this.lockButton = lockButton;
        this.recordButton = recordButton;
        this.startRecordingButton = startRecordingButton;
        this.stopRecordingButton = stopRecordingButton;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_layout;
            ExpandableImageButtonLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.attach_button;
            ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }

            id = R.id.input_background;
            FrameLayout inputBackground = ViewBindings.findChildViewById(rootView, id);
            if (inputBackground == null) {
                break missingId;
            }

            id = R.id.message_input;
            EditTextWithCommitContent messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.recording_view;
            LinearLayout recordingView = ViewBindings.findChildViewById(rootView, id);
            if (recordingView == null) {
                break missingId;
            }

            id = R.id.recording_indicator;
            ImageView recordingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (recordingIndicator == null) {
                break missingId;
            }

            id = R.id.recording_timer;
            Chronometer recordingTimer = ViewBindings.findChildViewById(rootView, id);
            if (recordingTimer == null) {
                break missingId;
            }

            id = R.id.recording_info;
            LinearLayout recordingInfo = ViewBindings.findChildViewById(rootView, id);
            if (recordingInfo == null) {
                break missingId;
            }

            id = R.id.cancel_recording_text;
            TextView cancelRecordingText = ViewBindings.findChildViewById(rootView, id);
            if (cancelRecordingText == null) {
                break missingId;
            }

            id = R.id.recording_hint;
            TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
            if (recordingHint == null) {
                break missingId;
            }

            id = R.id.lock_button;
            ImageView lockButton = ViewBindings.findChildViewById(rootView, id);
            if (lockButton == null) {
                break missingId;
            }

            id = R.id.record_button;
            ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.start_recording_button;
            ImageButton startRecordingButton = ViewBindings.findChildViewById(rootView, id);
            if (startRecordingButton == null) {
                break missingId;
            }

            id = R.id.stop_recording_button;
            ImageButton stopRecordingButton = ViewBindings.findChildViewById(rootView, id);
            if (stopRecordingButton == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            return new ChatBoxBinding((LinearLayout) rootView, buttonLayout, attachButton, inputBackground,
                    messageInput, recordingView, recordingIndicator, recordingTimer, recordingInfo, cancelRecordingText,
                    recordingHint, lockButton, recordButton, startRecordingButton, stopRecordingButton, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
