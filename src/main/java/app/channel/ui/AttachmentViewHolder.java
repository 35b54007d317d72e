/*
 * Base RecyclerView holder for a file that is being uploaded. Subclasses implement bind and call
 * updateUploadProgress with their own progress views. updateUploadProgress first detaches any
 * progress observer left by an earlier bind of this holder. It then shows the progress container
 * only while the upload is UPLOADING, and observes the FileUploader's progress LiveData for the
 * upload id with the holder's lifecycle owner. observedProgress and progressObserver carry state
 * from one bind to the next.
 */
package app.channel.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import observers.ObserverAdapter;
import handlers.BoundHandler;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import model.FileUpload;
import app.realtime.FileUploader;

public abstract class AttachmentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final FileUploader fileUploader;
    public final LifecycleOwner lifecycleOwner;
    /**
     * The LiveData this holder currently observes, paired with its observer below. Both are set
     * together in the UPLOADING branch and cleared together at the start of every
     * updateUploadProgress call.
     */
    private LiveData observedProgress;
    private ObserverAdapter progressObserver;

    public abstract void bind(FileUpload upload);

    public AttachmentViewHolder(View view, LifecycleOwner lifecycleOwner, FileUploader fileUploader) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(fileUploader, "fileUploader");
        super(view);
        this.lifecycleOwner = lifecycleOwner;
        this.fileUploader = fileUploader;
    }

    public final void updateUploadProgress(FileUpload upload, FrameLayout progressBarContainer, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        Intrinsics.checkNotNullParameter(progressBarContainer, "progressBarContainer");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        if (this.observedProgress != null && this.progressObserver != null) {
            this.observedProgress.removeObserver(this.progressObserver);
        }
        this.observedProgress = null;
        this.progressObserver = null;
        switch (upload.uploadState) {
            case PENDING:
            case UPLOADED:
            case FAILED:
                // 8 is View.GONE, so pending, finished and failed uploads show no progress bar.
                progressBarContainer.setVisibility(8);
                break;
            case UPLOADING:
                // 0 is View.VISIBLE. If getProgress returns null, the container stays visible but
                // nothing is observed and both fields stay null.
                progressBarContainer.setVisibility(0);
                LiveData progress = this.fileUploader.getProgress(upload.id);
                if (progress != null) {
                    BoundHandler handler = new BoundHandler(progressBar, 8);
                    ObserverAdapter observer = new ObserverAdapter(9, handler);
                    // The observer follows the lifecycle owner. The observer from an earlier bind
                    // of this holder is removed first.
                    progress.observe(this.lifecycleOwner, observer);
                    this.observedProgress = progress;
                    this.progressObserver = observer;
                }
                break;
            default:
                // Reached for any upload state not listed above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
