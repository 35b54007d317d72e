/*
 * Turns a tap in the timeline item bottom sheet into one call on the sheet's
 * TimelineItemActionCallback, chosen by the action code fixed at construction, and then dismisses
 * the sheet. Each branch reads the sheet's callback and moreOptionItem fields at click time, not
 * at construction. Both fields must therefore be set on the sheet before any option is tapped. All
 * four branches follow the same steps and differ only in which callback method they call.
 */
package app.timeline.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import options.MoreOptionItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 edit, 1 copy, 2 report; any other value, such as 3 or -1, falls
     * through to delete.
     */
    public final int action;
    public final TimelineBottomSheet fragment;

    public ActionClickListener(TimelineBottomSheet timelineBottomSheet, int action) {
        this.action = action;
        this.fragment = timelineBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TimelineItemActionCallback callback = this.fragment.callback;
                MoreOptionItem selected = null;
                // If the callback is unset, the Kotlin runtime throws
                // UninitializedPropertyAccessException here, so neither the callback method nor
                // dismiss runs for this tap.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    callback = null;
                }
                MoreOptionItem item = this.fragment.moreOptionItem;
                // A missing item likewise throws, so the callback never receives null from this
                // path.
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                } else {
                    selected = item;
                }
                callback.onEdit(selected);
                // Dismissal comes only after the callback returns; if the callback throws, the
                // sheet stays open.
                this.fragment.dismiss();
                return;
            }
            case 1: {
                TimelineItemActionCallback callback = this.fragment.callback;
                MoreOptionItem selected = null;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    callback = null;
                }
                MoreOptionItem item = this.fragment.moreOptionItem;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                } else {
                    selected = item;
                }
                callback.onCopy(selected);
                this.fragment.dismiss();
                return;
            }
            case 2: {
                TimelineItemActionCallback callback = this.fragment.callback;
                MoreOptionItem selected = null;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    callback = null;
                }
                MoreOptionItem item = this.fragment.moreOptionItem;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                } else {
                    selected = item;
                }
                callback.onReport(selected);
                this.fragment.dismiss();
                return;
            }
            default: {
                TimelineItemActionCallback callback = this.fragment.callback;
                MoreOptionItem selected = null;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    callback = null;
                }
                MoreOptionItem item = this.fragment.moreOptionItem;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                } else {
                    selected = item;
                }
                callback.onDelete(selected);
                this.fragment.dismiss();
                return;
            }
        }
    }
}
