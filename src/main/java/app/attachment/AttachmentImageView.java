/*
 * Shows an image attachment message by keeping the attachment and its transfer status and passing
 * both on to the inner attachment view in its binding. setBinding must be called before
 * setAttachment or setFileTransferStatus, because both read the binding before they store
 * anything. Construction is left entirely to AttachmentMessageView.
 */
package app.attachment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import app.enumswitch.AttachmentTypeResolver;
import databinding.ItemAttachmentImageBinding;
import filetransfer.FileTransferStatus;
import icons.AttachmentIconsKt;
import image.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentImageView extends AttachmentMessageView {
    public static final int DEFAULT_VARIANT;
    public ItemAttachmentImageBinding binding3;
    public Attachment attachment;
    public FileTransferStatus fileTransferStatus;

    static {
        DEFAULT_VARIANT = 0;
    }

    public final Attachment getAttachment() {
        return this.attachment;
    }

    public final ItemAttachmentImageBinding getBinding() {
        return this.binding3;
    }

    public final FileTransferStatus getFileTransferStatus() {
        return this.fileTransferStatus;
    }

    public final void setAttachment(Attachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        AppCompatImageView appCompatImageView = this.binding3.icon;
        // The icon is chosen from the attachment type resolved from its file info, and the false
        // flag is handed to the icon lookup unchanged.
        appCompatImageView.setImageResource(AttachmentIconsKt.resolveIconResource(AttachmentTypeResolver.resolve(attachment.fileInfo), false));
        this.binding3.attachmentView.setAttachment(attachment);
        // The field is assigned only after both view updates, so if an update throws, the
        // attachment stored earlier stays in place.
        this.attachment = attachment;
    }

    public final void setBinding(ItemAttachmentImageBinding itemAttachmentImageBinding) {
        Intrinsics.checkNotNullParameter(itemAttachmentImageBinding, "<set-?>");
        this.binding3 = itemAttachmentImageBinding;
    }

    public final void setFileTransferStatus(FileTransferStatus fileTransferStatus) {
        Intrinsics.checkNotNullParameter(fileTransferStatus, "value");
        this.binding3.attachmentView.setFileTransferStatus(fileTransferStatus);
        // The status is stored after the inner view accepts it, which keeps the getter in step
        // with what is shown.
        this.fileTransferStatus = fileTransferStatus;
    }

    public AttachmentImageView(Context context, AttributeSet attributeSet, Function1 statusCallback, Function1 textCallback, ImageLoader imageLoader) {
        super(context, attributeSet, statusCallback, textCallback, imageLoader);
    }
}
