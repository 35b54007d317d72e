/*
 * Value type carrying one non-null Attachment as an AttachmentViewBase. Two instances are equal,
 * and hash alike, exactly when their attachments are equal, and toString prints
 * Send(attachment=...).
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import kotlin.jvm.internal.Intrinsics;

public final class SendAttachment extends AttachmentViewBase {
    public final Attachment attachment;

    public SendAttachment(Attachment attachment) {
        // A null attachment is rejected here with an exception, keeping equals and hashCode free
        // of null handling.
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        super();
        this.attachment = attachment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendAttachment other)) {
            return false;
        } else {
            return Intrinsics.areEqual(attachment, other.attachment);
        }
    }

    @Override
    public final int hashCode() {
        return attachment.hashCode();
    }

    @Override
    public final String toString() {
        return "Send(attachment=" + attachment + ")";
    }
}
