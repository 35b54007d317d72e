/*
 * Transition with one shared instance, FLOW_OUT_RIGHT, pairing View.VISIBLE and View.INVISIBLE
 * with the flow_out_right animation and SimpleFunction kind 15.
 */
package app.channel.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.quaranix.bocconnect.engage.android.R;

import app.functions.SimpleFunction;
import parcel.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class FlowOutRightTransition extends AnimationTransition {
    public static final FlowOutRightTransition FLOW_OUT_RIGHT = new FlowOutRightTransition(View.VISIBLE, View.INVISIBLE, new SimpleFunction(15), R.anim.flow_out_right);

    public static final Parcelable.Creator<FlowOutRightTransition> CREATOR = new ParcelCreator(8);

    public FlowOutRightTransition(int kind, int style, SimpleFunction listener, int animation) {
        super(kind, style, listener, animation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // As in the flow-in transition, just the int 1 goes into the parcel; CREATOR, a
        // ParcelCreator of kind 8, produces the instance when it is read back.
        dest.writeInt(1);
    }
}
