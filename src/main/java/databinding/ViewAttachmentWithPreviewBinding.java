package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ViewAttachmentWithPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView gifPlayButton;

    private ViewAttachmentWithPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewImage,
            @NonNull ImageView gifPlayButton) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.gifPlayButton = gifPlayButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentWithPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttachmentWithPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_attachment_with_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentWithPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.gif_play_button;
            ImageView gifPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (gifPlayButton == null) {
                break missingId;
            }

            return new ViewAttachmentWithPreviewBinding((FrameLayout) rootView, previewImage, gifPlayButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
