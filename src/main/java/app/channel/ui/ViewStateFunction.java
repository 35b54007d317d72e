/*
 * Switches ChannelActivity's screen between its loading, empty and filled views. The reported
 * method name is showEmptyState for 1, showFilledState for 2 and showLoadingState for any other
 * value. applyState shows the loading view for 0, the empty view for 1 and the filled view for any
 * other value. invoke calls applyState and returns Unit.
 */
package app.channel.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// reference to one of ChannelActivity's view state methods, picked by stateIndex
public final class ViewStateFunction extends FunctionReferenceImpl implements Function0 {
    public final int stateIndex;

    public ViewStateFunction(Object receiver, int stateIndex) {
        // The name and its "()V" signature must match a no-argument void method on
        // ChannelActivity.
        super(0, receiver, ChannelActivity.class, nameFor(stateIndex), nameFor(stateIndex) + "()V", 0);
        this.stateIndex = stateIndex;
    }

    private static String nameFor(int stateIndex) {
        // Example: 1 gives "showEmptyState", 2 gives "showFilledState" and 0 gives
        // "showLoadingState".
        return stateIndex == 1 ? "showEmptyState" : (stateIndex == 2 ? "showFilledState" : "showLoadingState");
    }

    public final void applyState() {
        // Each case makes one view VISIBLE and the other two GONE, so exactly one of the three is
        // shown after any call.
        switch (stateIndex) {
            case 0:
                // The receiver must be a ChannelActivity or this cast throws.
                ChannelActivity fragment3 = (ChannelActivity) this.receiver;
                fragment3.getBinding().loadingView.setVisibility(View.VISIBLE);
                fragment3.getBinding().emptyView.setVisibility(View.GONE);
                fragment3.getBinding().filledView.setVisibility(View.GONE);
                break;
            case 1:
                ChannelActivity fragment = (ChannelActivity) this.receiver;
                fragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                fragment.getBinding().filledView.setVisibility(View.GONE);
                fragment.getBinding().loadingView.setVisibility(View.GONE);
                break;
            default:
                ChannelActivity fragment2 = (ChannelActivity) this.receiver;
                fragment2.getBinding().filledView.setVisibility(View.VISIBLE);
                fragment2.getBinding().emptyView.setVisibility(View.GONE);
                fragment2.getBinding().loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit t = Unit.INSTANCE;
        applyState();
        return t;
    }
}
