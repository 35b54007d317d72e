/*
 * Base for the detail list holders, handing the binding's root view to BaseViewHolder as the item
 * view.
 */
package app.timeline.details;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

public abstract class TimelineDetailViewHolder extends BaseViewHolder {
    public TimelineDetailViewHolder(ViewBinding itemView) {
        super(itemView.getRoot());
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
