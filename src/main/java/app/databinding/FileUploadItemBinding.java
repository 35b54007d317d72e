package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FileUploadItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fileUploadIcon;

    @NonNull
    public final TextView fileUploadName;

    @NonNull
    public final ImageButton fileUploadDismiss;

    @NonNull
    public final FrameLayout fileUploadProgressBarContainer;

    @NonNull
    public final ProgressBar fileUploadProgressBar;

    private FileUploadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileUploadIcon,
            @NonNull TextView fileUploadName, @NonNull ImageButton fileUploadDismiss,
            @NonNull FrameLayout fileUploadProgressBarContainer, @NonNull ProgressBar fileUploadProgressBar) {
        this.rootView = rootView;
        this.fileUploadIcon = fileUploadIcon;
        this.fileUploadName = fileUploadName;
        this.fileUploadDismiss = fileUploadDismiss;
        this.fileUploadProgressBarContainer = fileUploadProgressBarContainer;
        this.fileUploadProgressBar = fileUploadProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.file_upload_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileUploadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.file_upload_icon;
            ImageView fileUploadIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileUploadIcon == null) {
                break missingId;
            }

            id = R.id.file_upload_name;
            TextView fileUploadName = ViewBindings.findChildViewById(rootView, id);
            if (fileUploadName == null) {
                break missingId;
            }

            id = R.id.file_upload_dismiss;
            ImageButton fileUploadDismiss = ViewBindings.findChildViewById(rootView, id);
            if (fileUploadDismiss == null) {
                break missingId;
            }

            id = R.id.file_upload_progress_bar_container;
            FrameLayout fileUploadProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (fileUploadProgressBarContainer == null) {
                break missingId;
            }

            id = R.id.file_upload_progress_bar;
            ProgressBar fileUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fileUploadProgressBar == null) {
                break missingId;
            }

            return new FileUploadItemBinding((LinearLayout) rootView, fileUploadIcon, fileUploadName, fileUploadDismiss,
                    fileUploadProgressBarContainer, fileUploadProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
