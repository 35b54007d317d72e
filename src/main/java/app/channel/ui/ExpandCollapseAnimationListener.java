/*
 * Animation listener that, in mode 0, applies an ExpandedState to an ExpandableImageButtonLayout.
 * The state's button and content visibilities are set when the animation starts and set again when
 * it ends, and the state is recorded on the layout only at the end. Any other mode makes all three
 * callbacks do nothing.
 */
package app.channel.ui;

import android.os.Parcelable;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;

import java.util.ArrayList;

import channel.ExpandedState;

// Mode 0 drives ExpandableImageButtonLayout.
public final class ExpandCollapseAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final ViewGroup target;
    public final Parcelable state;

    public ExpandCollapseAnimationListener(ViewGroup target, Parcelable state, int mode) {
        this.mode = mode;
        this.target = target;
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                ExpandableImageButtonLayout target = (ExpandableImageButtonLayout) this.target;
                ExpandedState state = (ExpandedState) this.state;
                // At the end, runningSet is cleared and expandedState replaced before the
                // visibilities are reapplied, so the layout's fields reflect the finished
                // transition.
                target.runningSet = null;
                target.expandedState = state;
                // The unchecked cast assumes buttons holds only ImageButtons; any other element
                // type fails with ClassCastException in the loop.
                for (ImageButton button : (ArrayList<ImageButton>) target.buttons) {
                    button.setVisibility(state.buttonVisibility);
                }
                target.binding.contentView.setVisibility(state.contentVisibility);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                ((ExpandableImageButtonLayout) target).binding.contentView.setVisibility(((ExpandedState) state).contentVisibility);
                for (ImageButton button : (ArrayList<ImageButton>) ((ExpandableImageButtonLayout) target).buttons) {
                    button.setVisibility(((ExpandedState) state).buttonVisibility);
                }
                break;
        }

    }
}
