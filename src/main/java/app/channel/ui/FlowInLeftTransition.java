/*
 * Transition with one shared instance, FLOW_IN_LEFT, pairing View.GONE and View.VISIBLE with the
 * flow_in_left animation and SimpleFunction kind 16.
 */
package app.channel.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.quaranix.bocconnect.engage.android.R;

import app.functions.SimpleFunction;
import parcel.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class FlowInLeftTransition extends AnimationTransition {
    public static final FlowInLeftTransition FLOW_IN_LEFT = new FlowInLeftTransition(View.GONE, View.VISIBLE, new SimpleFunction(16), R.anim.flow_in_left);

    public static final Parcelable.Creator<FlowInLeftTransition> CREATOR = new ParcelCreator(9);

    public FlowInLeftTransition(int kind, int style, SimpleFunction listener, int animation) {
        super(kind, style, listener, animation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the int 1 is written and no field is; rebuilding an instance is left to CREATOR, a
        // ParcelCreator of kind 9.
        dest.writeInt(1);
    }
}
