/*
 * Maps a TransferStatus for one message's attachment to one of five actions fixed when the mapper
 * is built. The checks run in a fixed order: failed or cancelled, the s1_2.q check, an image
 * attachment with a preview, the s1_2.p check, then any status outside the four transfer types.
 * The first match wins, so reordering the checks changes the results.
 */
package app.channel.ui;

import adapter.StatusBinderCompanion;
import callbacks.StaticAction;
import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.persistence.data.Attachment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import local.MessageItem;
import upload.TransferCancelled;
import upload.TransferFailed;
import upload.TransferPending;
import upload.TransferRunning;
import upload.TransferStatus;

public final class UploadStatusMapper implements Function1 {
    public final Function0 failedResult;
    public final Function0 pendingResult;
    public final MessageItem attachmentState;
    public final Function0 imageResult;
    public final Function0 downloadResult;
    public final Function0 fileResult;

    public UploadStatusMapper(AttachmentAction failedResult, AttachmentAction pendingResult, MessageItem attachmentState, AttachmentAction imageResult, AttachmentAction downloadResult, AttachmentAction fileResult) {
        this.failedResult = failedResult;
        this.pendingResult = pendingResult;
        this.attachmentState = attachmentState;
        this.imageResult = imageResult;
        this.downloadResult = downloadResult;
        this.fileResult = fileResult;
    }

    @Override
    public final Object invoke(Object state) {
        TransferStatus status = (TransferStatus) state;
        Intrinsics.checkNotNullParameter(status, "status");
        StatusBinderCompanion companion = AttachmentStatusBinder.Companion;
        if ((status instanceof TransferFailed) || (status instanceof TransferCancelled)) {
            return this.failedResult;
        }
        if (androidx.lifecycle.s1_2.q(status)) {
            return this.pendingResult;
        }
        MessageItem item = this.attachmentState;
        Attachment attachment = item.attachment;
        // An image attachment with a preview gets imageResult ahead of the s1_2.p check, for any
        // status that passed the first two checks.
        if (attachment.type == AttachmentType.IMAGE && attachment.hasPreview()) {
            return this.imageResult;
        }
        if (androidx.lifecycle.s1_2.p(status, item.attachment)) {
            return this.downloadResult;
        }
        boolean failed = status instanceof TransferFailed;
        // Only a status that is none of the four listed transfer types reaches fileResult.
        if (!failed && !(status instanceof TransferPending) && !(status instanceof TransferCancelled) && !(status instanceof TransferRunning)) {
            return this.fileResult;
        }
        // From here the status can only be TransferPending or TransferRunning, because failed and
        // cancelled statuses already returned at the first check.
        if (!androidx.lifecycle.s1_2.q(status)) {
            return new StaticAction(17);
        }
        return this.pendingResult;
    }
}
