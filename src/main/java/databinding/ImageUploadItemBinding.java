package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ImageUploadItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageUploadPreview;

    @NonNull
    public final ImageButton imageUploadDismissButton;

    @NonNull
    public final FrameLayout imageUploadProgressBarContainer;

    @NonNull
    public final ProgressBar imageUploadProgressBar;

    private ImageUploadItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageUploadPreview,
            @NonNull ImageButton imageUploadDismissButton, @NonNull FrameLayout imageUploadProgressBarContainer,
            @NonNull ProgressBar imageUploadProgressBar) {
        this.rootView = rootView;
        this.imageUploadPreview = imageUploadPreview;
        this.imageUploadDismissButton = imageUploadDismissButton;
        this.imageUploadProgressBarContainer = imageUploadProgressBarContainer;
        this.imageUploadProgressBar = imageUploadProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_upload_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageUploadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_upload_preview;
            ImageView imageUploadPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadPreview == null) {
                break missingId;
            }

            id = R.id.image_upload_dismiss_button;
            ImageButton imageUploadDismissButton = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadDismissButton == null) {
                break missingId;
            }

            id = R.id.image_upload_progress_bar_container;
            FrameLayout imageUploadProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadProgressBarContainer == null) {
                break missingId;
            }

            id = R.id.image_upload_progress_bar;
            ProgressBar imageUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadProgressBar == null) {
                break missingId;
            }

            return new ImageUploadItemBinding((FrameLayout) rootView, imageUploadPreview, imageUploadDismissButton,
                    imageUploadProgressBarContainer, imageUploadProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
