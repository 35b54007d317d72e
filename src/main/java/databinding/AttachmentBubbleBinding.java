package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class AttachmentBubbleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView attachmentImage;

    @NonNull
    public final ImageView gifPlayButton;

    @NonNull
    public final TextView placeholderText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout attachmentInfo;

    private AttachmentBubbleBinding(@NonNull FrameLayout rootView, @NonNull ImageView attachmentImage,
            @NonNull ImageView gifPlayButton, @NonNull TextView placeholderText, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout attachmentInfo) {
        this.rootView = rootView;
        this.attachmentImage = attachmentImage;
        this.gifPlayButton = gifPlayButton;
        this.placeholderText = placeholderText;
        this.progressBar = progressBar;
        this.attachmentInfo = attachmentInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.attachment_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentBubbleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.attachment_image;
            ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
            if (attachmentImage == null) {
                break missingId;
            }

            id = R.id.gif_play_button;
            ImageView gifPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (gifPlayButton == null) {
                break missingId;
            }

            id = R.id.placeholder_text;
            TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.attachment_info;
            LinearLayout attachmentInfo = ViewBindings.findChildViewById(rootView, id);
            if (attachmentInfo == null) {
                break missingId;
            }

            return new AttachmentBubbleBinding((FrameLayout) rootView, attachmentImage, gifPlayButton, placeholderText,
                    progressBar, attachmentInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
