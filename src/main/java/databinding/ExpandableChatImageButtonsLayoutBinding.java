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

public final class ExpandableChatImageButtonsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton expandButton;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageButton documentButton;

    @NonNull
    public final ImageButton cameraButton;

    @NonNull
    public final ImageButton galleryButton;

    private ExpandableChatImageButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton expandButton,
            @NonNull LinearLayout contentView, @NonNull ImageButton documentButton,
            @NonNull ImageButton cameraButton, @NonNull ImageButton galleryButton) {
        this.rootView = rootView;
        this.expandButton = expandButton;
        this.contentView = contentView;
        this.documentButton = documentButton;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableChatImageButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableChatImageButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expandable_chat_image_buttons_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableChatImageButtonsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expand_button;
            ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.document_button;
            ImageButton documentButton = ViewBindings.findChildViewById(rootView, id);
            if (documentButton == null) {
                break missingId;
            }

            id = R.id.camera_button;
            ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.gallery_button;
            ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            return new ExpandableChatImageButtonsLayoutBinding((LinearLayout) rootView, expandButton, contentView,
                    documentButton, cameraButton, galleryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
