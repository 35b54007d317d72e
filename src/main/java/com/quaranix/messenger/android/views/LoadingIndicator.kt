/*
 * Image view showing a spinner drawable, whose visibility and endless rotation are switched on and
 * off together through `visible`.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.quaranix.bocconnect.engage.android.R
import units.toPixels

class LoadingIndicator : AppCompatImageView {

    var visible = false
        set(value) {
            // Assigning the current value again does nothing, so setting true twice does not
            // restart the rotation.
            if (value != field) {
                field = value
                visibility = if (field) VISIBLE else GONE

                if (field) {
                    // One full turn per second around the view's centre (0.5 of its own width and
                    // height), repeating until clearAnimation stops it.
                    RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 1000
                        repeatCount = Animation.INFINITE
                    }.also(::startAnimation)
                } else {
                    clearAnimation()
                }
            }
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        visibility = GONE
        setImageResource(R.drawable.spinner)
        // The size is 18 converted by toPixels; existing layout params get this width and height,
        // otherwise new params are created with it.
        val size = 18.toPixels()
        val params = layoutParams?.apply {
            width = size
            height = size
        } ?: ViewGroup.LayoutParams(size, size)
        layoutParams = params
    }

    /**
     * This constructor leaves out the hidden state, spinner image and size that the two-argument
     * constructor sets.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)
}
