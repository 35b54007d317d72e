/*
 * Runnable that, when run, finds the BottomSheetBehavior of the activity's fragment container and
 * sets its state to 4; every variant value takes the same path.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseBottomSheetRunnable implements Runnable {
    public final int variant;

    public final TimelineDetailsActivity activity;

    public CollapseBottomSheetRunnable(TimelineDetailsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
    	switch (variant) {
			case 0:
		        // BottomSheetBehavior.from throws if the container view has no BottomSheetBehavior
		        // attached through its layout params.
		        BottomSheetBehavior.from(activity.getBinding().fragmentContainer).setState(4);
				break;
			
			default:
		        BottomSheetBehavior.from(activity.getBinding().fragmentContainer).setState(4);
				break;
		}
    }
}
