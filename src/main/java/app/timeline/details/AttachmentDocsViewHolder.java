/*
 * Holds the attachment documents preview view from a timeline detail attachment binding, so list
 * binding code can fill it; the binding's root view goes to the shared detail holder base.
 */
package app.timeline.details;

import com.quaranix.messenger.android.views.AttachmentDocs;

import databinding.TimelineDetailAttachmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDocsViewHolder extends TimelineDetailViewHolder {

    public final AttachmentDocs attachmentPreview;

    public AttachmentDocsViewHolder(TimelineDetailAttachmentBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The binding field is checked non-null once here, so later binding code can use
        // attachmentPreview directly.
        AttachmentDocs attachmentDocs = binding.timelineDetailAttachmentPreview;
        Intrinsics.checkNotNullExpressionValue(attachmentDocs, "timelineDetailAttachmentPreview");
        this.attachmentPreview = attachmentDocs;
    }
}
