/*
 * Shows one pending image upload. bind loads the local file as a cropped, rounded preview and
 * wires the dismiss button to report this upload to the UploadDismissListener. It then passes the
 * binding's progress container and bar to the base updateUploadProgress.
 */
package app.channel.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;

import com.quaranix.bocconnect.engage.android.R;

import databinding.ImageUploadItemBinding;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import model.FileUpload;
import app.realtime.FileUploader;
import app.attachment.ViewUtils;

public final class ImageUploadViewHolder extends AttachmentViewHolder {
    public final ImageUploadItemBinding binding;
    public final UploadDismissListener dismissListener;
    public final ImageLoader imageLoader;

    public ImageUploadViewHolder(ImageLoader imageLoader, LifecycleOwner lifecycleOwner, ImageUploadItemBinding binding, UploadDismissListener dismissListener, FileUploader fileUploader) {
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
        Intrinsics.checkNotNullParameter(fileUploader, "fileUploader");
        View viewRoot = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewRoot, "getRoot(...)");
        super(viewRoot, lifecycleOwner, fileUploader);
        this.imageLoader = imageLoader;
        this.binding = binding;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void bind(FileUpload upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // MultiTransformation applies CenterCrop before RoundedCorners, so the corners are rounded
        // on the cropped image, with a radius of 8 dp converted to pixels. ic_image shows while
        // loading and ic_error_outline shows if loading fails.
        imageLoader.loadLocalFile(upload.localUri).apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(8)))).placeholder(R.drawable.ic_image).error(R.drawable.ic_error_outline)).into(this.binding.imageUploadPreview);
        // The lambda captures this bind's upload. A later bind replaces the listener, so a
        // recycled holder reports its current upload.
        this.binding.imageUploadDismissButton.setOnClickListener(view -> dismissListener.onUploadDismissed(upload));
        FrameLayout frameLayout = this.binding.imageUploadProgressBarContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "imageUploadProgressBarContainer");
        ProgressBar progressBar = this.binding.imageUploadProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "imageUploadProgressBar");
        // Called last and on every bind, so the observer from the holder's previous upload is
        // removed.
        updateUploadProgress(upload, frameLayout, progressBar);
    }
}
