package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ViewAttachmentDocsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout attachmentContainer;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final TextView fileNameLabel;

    @NonNull
    public final TextView attachmentDescription;

    @NonNull
    public final ImageView downloadFileIcon;

    @NonNull
    public final ImageView openFileIcon;

    @NonNull
    public final ImageView retryIcon;

    @NonNull
    public final ProgressBar progressBar;

    private ViewAttachmentDocsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentContainer,
            @NonNull ImageView attachmentIcon, @NonNull TextView fileNameLabel, @NonNull TextView attachmentDescription,
            @NonNull ImageView downloadFileIcon, @NonNull ImageView openFileIcon, @NonNull ImageView retryIcon,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.attachmentIcon = attachmentIcon;
        this.fileNameLabel = fileNameLabel;
        this.attachmentDescription = attachmentDescription;
        this.downloadFileIcon = downloadFileIcon;
        this.openFileIcon = openFileIcon;
        this.retryIcon = retryIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttachmentDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_attachment_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentDocsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.attachment_icon;
            ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.file_name_label;
            TextView fileNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (fileNameLabel == null) {
                break missingId;
            }

            id = R.id.attachment_description;
            TextView attachmentDescription = ViewBindings.findChildViewById(rootView, id);
            if (attachmentDescription == null) {
                break missingId;
            }

            id = R.id.download_file_icon;
            ImageView downloadFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileIcon == null) {
                break missingId;
            }

            id = R.id.open_file_icon;
            ImageView openFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (openFileIcon == null) {
                break missingId;
            }

            id = R.id.retry_icon;
            ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
            if (retryIcon == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ViewAttachmentDocsBinding((LinearLayout) rootView, (LinearLayout) rootView, attachmentIcon,
                    fileNameLabel, attachmentDescription, downloadFileIcon, openFileIcon, retryIcon, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
