/*
 * Caches the link preview view from a timeline detail link binding next to the media preview
 * adapter passed in, so binding code can reach both through this holder.
 */
package app.timeline.details;

import com.quaranix.messenger.android.views.LinkPreviewView;

import databinding.TimelineDetailLinkBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LinkPreviewViewHolder extends TimelineDetailViewHolder {

    public final MediaPreviewAdapter adapter;

    public final LinkPreviewView linkPreview;

    public LinkPreviewViewHolder(MediaPreviewAdapter mediaPreviewAdapter, TimelineDetailLinkBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Only the binding is null-checked; a null adapter is stored as given.
        this.adapter = mediaPreviewAdapter;
        LinkPreviewView view = binding.timelineDetailLinkPreview;
        Intrinsics.checkNotNullExpressionValue(view, "timelineDetailLinkPreview");
        this.linkPreview = view;
    }
}
