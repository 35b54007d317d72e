package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.bocconnect.engage.android.R;

public final class ViewAttachmentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView size;

    @NonNull
    public final FrameLayout downloadControl;

    @NonNull
    public final ImageButton primaryButton;

    @NonNull
    public final ImageButton cancelButton;

    @NonNull
    public final ImageButton openButton;

    @NonNull
    public final ProgressBar progressBar;

    private ViewAttachmentInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView title,
            @NonNull MaterialTextView size, @NonNull FrameLayout downloadControl, @NonNull ImageButton primaryButton,
            @NonNull ImageButton cancelButton, @NonNull ImageButton openButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.title = title;
        this.size = size;
        this.downloadControl = downloadControl;
        this.primaryButton = primaryButton;
        this.cancelButton = cancelButton;
        this.openButton = openButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttachmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_attachment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.size;
            MaterialTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.download_control;
            FrameLayout downloadControl = ViewBindings.findChildViewById(rootView, id);
            if (downloadControl == null) {
                break missingId;
            }

            id = R.id.primary_button;
            ImageButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.open_button;
            ImageButton openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ViewAttachmentInfoBinding((LinearLayout) rootView, title, size, downloadControl, primaryButton,
                    cancelButton, openButton, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
