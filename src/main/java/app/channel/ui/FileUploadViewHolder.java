/*
 * Shows one pending file upload as a list row: its file name, an icon chosen from the type
 * resolved from that name, a dismiss button, and a progress bar. The progress display is handled
 * by updateUploadProgress from AttachmentViewHolder, which receives the upload together with this
 * row's container and bar views.
 */
package app.channel.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;

import app.databinding.FileUploadItemBinding;
import model.FileUpload;
import app.enumswitch.AttachmentTypeResolver;
import app.fileicons.FileIcons;
import app.realtime.FileUploader;
import kotlin.jvm.internal.Intrinsics;

public final class FileUploadViewHolder extends AttachmentViewHolder {
    public final UploadDismissListener dismissListener;
    public final FileUploadItemBinding binding;

    public FileUploadViewHolder(FileUploadItemBinding binding, LifecycleOwner lifecycleOwner, UploadDismissListener dismissListener, FileUploader fileUploader) {
        super(binding.getRoot(), lifecycleOwner, fileUploader);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
        Intrinsics.checkNotNullParameter(fileUploader, "fileUploader");
        View it = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(it, "getRoot(...)");
        this.binding = binding;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void bind(FileUpload fileUpload) {
        Intrinsics.checkNotNullParameter(fileUpload, "upload");
        FileUploadItemBinding views = this.binding;
        // A null filename is shown as empty text.
        views.fileUploadName.setText(fileUpload.filename != null ? fileUpload.filename : "");
        // The listener captures this upload. Setting a new listener on the next bind replaces it,
        // so dismiss always reports the upload currently shown.
        views.fileUploadDismiss.setOnClickListener(view -> dismissListener.onUploadDismissed(fileUpload));
        // Every upload row passes false as the second argument to iconFor.
        int icon = FileIcons.INSTANCE.iconFor(AttachmentTypeResolver.resolve(fileUpload.filename), false);
        views.fileUploadIcon.setImageResource(icon);
        FrameLayout progressBarContainer = views.fileUploadProgressBarContainer;
        Intrinsics.checkNotNullExpressionValue(progressBarContainer, "fileUploadProgressBarContainer");
        ProgressBar progressBar = views.fileUploadProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "fileUploadProgressBar");
        this.updateUploadProgress(fileUpload, progressBarContainer, progressBar);
    }
}
