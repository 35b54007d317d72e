package channel

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.AnimRes
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout

/**
 * Whether the attachment buttons of a chat box are shown. [contentVisibility] is the visibility of
 * the expand button's view, [buttonVisibility] that of the attachment buttons, and [animRes] the
 * animation each button plays on the way into this state.
 */
enum class ExpandedState(
    @JvmField val contentVisibility: Int,
    @JvmField val buttonVisibility: Int,
    @AnimRes @JvmField val animRes: Int
) : Parcelable {
    Expanded(View.GONE, View.VISIBLE, R.anim.flow_in_left),
    Collapsed(View.VISIBLE, View.INVISIBLE, R.anim.flow_out_right);

    /** The width [layout] takes in this state: all attachment buttons, or the expand button alone. */
    fun targetWidth(layout: ExpandableImageButtonLayout): Int {
        val shown = if (this == Expanded) layout.buttons else listOf(layout.binding.contentView)
        return shown.sumOf { view ->
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.measuredWidth
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpandedState> {
            override fun createFromParcel(source: Parcel): ExpandedState = values()[source.readInt()]

            override fun newArray(size: Int): Array<ExpandedState?> = arrayOfNulls(size)
        }
    }
}
