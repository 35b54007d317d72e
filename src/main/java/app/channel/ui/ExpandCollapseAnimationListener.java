package app.channel.ui;

import android.os.Parcelable;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;

import java.util.ArrayList;

// Mode 0 drives ExpandableImageButtonLayout, any other mode ExpandableImageButtonLayout2.
public final class ExpandCollapseAnimationListener implements Animation.AnimationListener {
    /**
     * Selects which layout and state types the casts in both callbacks expect. A mode that does
     * not match the runtime types of target and state throws ClassCastException.
     */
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
        // The running animation reference is cleared before the state is recorded and the
        // visibilities are applied.
        switch (mode) {
            case 0:
                ExpandableImageButtonLayout target = (ExpandableImageButtonLayout) this.target;
                ExpandCollapseState state = (ExpandCollapseState) this.state;
                target.animation = null;
                target.expandedState = state;
                for (ImageButton button : (ArrayList<ImageButton>) target.buttons) {
                    button.setVisibility(state.buttonVisibility);
                }
                target.binding.contentView.setVisibility(state.contentVisibility);
                break;
            default:
                ExpandableImageButtonLayout2 target2 = (ExpandableImageButtonLayout2) this.target;
                // For a transition, style is the buttons' visibility and kind is the content
                // view's. FLOW_OUT_RIGHT, for example, keeps the content VISIBLE and makes the
                // buttons INVISIBLE.
                AnimationTransition transition = (AnimationTransition) this.state;
                target2.animation = null;
                target2.transition = transition;
                for (ImageButton button : (ArrayList<ImageButton>) target2.buttons) {
                    button.setVisibility(transition.style);
                }
                target2.getBinding().contentView.setVisibility(transition.kind);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The end visibilities are applied here as well, so the views already have their final
        // visibility while the animation plays.
        switch (mode) {
            case 0:
                ((ExpandableImageButtonLayout) target).binding.contentView.setVisibility(((ExpandCollapseState) state).contentVisibility);
                for (ImageButton button : (ArrayList<ImageButton>) ((ExpandableImageButtonLayout) target).buttons) {
                    button.setVisibility(((ExpandCollapseState) state).buttonVisibility);
                }
                break;
            default:
                ((ExpandableImageButtonLayout2) target).getBinding().contentView.setVisibility(((AnimationTransition) state).kind);
                for (ImageButton button : (ArrayList<ImageButton>) ((ExpandableImageButtonLayout2) target).buttons) {
                    button.setVisibility(((AnimationTransition) state).style);

                }
        }

    }
}
