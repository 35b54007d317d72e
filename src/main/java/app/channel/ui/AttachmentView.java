/*
 * Wraps one non-null Attachment as a value object whose equality, hash code and text form come
 * only from that attachment, so two views of equal attachments compare equal and hash alike.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentView extends AttachmentViewBase {
    public final Attachment attachment;

    public AttachmentView(Attachment attachment) {
        super();
        // Rejecting null here is what lets hashCode dereference the field without its own check.
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.attachment = attachment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttachmentView)) {
            return false;
        }
        return Intrinsics.areEqual(this.attachment, ((AttachmentView) other).attachment);
    }

    @Override
    public final int hashCode() {
        return this.attachment.hashCode();
    }

    @Override
    public final String toString() {
        return "View(attachment=" + this.attachment + ')';
    }
}
