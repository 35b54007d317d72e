/*
 * A frame layout of document, gallery and camera buttons plus an expand button, which animates
 * between a collapsed and an expanded state. The constructor inflates the binding, prepares shared
 * fade animations and routes each button's clicks to a replaceable handler. setExpandedState
 * changes the layout's width while the buttons play staggered animations and the expand button
 * fades. While runningSet is non-null, further calls are ignored. The state is saved in the
 * view-state container under a fixed id and replayed through setExpandedState on restore.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.channel.ui.ExpandCollapseAnimationListener
import channel.ExpandedState
import com.quaranix.bocconnect.engage.android.R
import databinding.ExpandableChatImageButtonsLayoutBinding
import extensions.findInflateMethod
import listeners.ExpandableImageButtonListener
import app.attachment.ResizeAnimation
import app.attachment.ViewUtils

class ExpandableImageButtonLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // the binding's static inflate method is looked up and called reflectively
        val inflateMethod = findInflateMethod(ExpandableChatImageButtonsLayoutBinding::class.java)
        // Picks the call by the inflate method's parameter count. The three-argument form gets
        // true so the views attach to this layout, and the two-argument form attaches them itself.
        binding = (if (inflateMethod.parameterTypes.size == 3) {
            inflateMethod.invoke(null, inflater, this, true)
        } else {
            inflateMethod.invoke(null, inflater, this)
        }) as ExpandableChatImageButtonsLayoutBinding

        fadeIn = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in
        ).apply {
            duration = EXPAND_COLLAPSE_ANIMATION_DURATION
            // With a 250 ms duration, fadeIn waits 125 ms, so it starts as fadeOut reaches its
            // midpoint and ends at 375 ms.
            startOffset = EXPAND_COLLAPSE_ANIMATION_DURATION / 2
        }

        fadeOut = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_out
        ).apply {
            duration = EXPAND_COLLAPSE_ANIMATION_DURATION
        }

        if (expandedState == ExpandedState.Expanded) {
            buttons.forEach {
                (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart -= ViewUtils.dpToPx(36)
                }
            }
        }

        // The listener gets this layout once the layout is measured; what it does with it is
        // decided by ExpandableImageButtonListener.
        viewTreeObserver.addOnGlobalLayoutListener(ExpandableImageButtonListener(this))

        binding.documentButton.setOnClickListener { chooseFromFilesClickHandler() }
        binding.galleryButton.setOnClickListener { chooseFromGalleryClickHandler() }
        binding.cameraButton.setOnClickListener { takePictureHandler() }
    }

    /** Run by the document, gallery and camera buttons. */
    var chooseFromFilesClickHandler: () -> Unit = {}
    var chooseFromGalleryClickHandler: () -> Unit = {}
    var takePictureHandler: () -> Unit = {}

    @JvmField var expandedState: ExpandedState = ExpandedState.Collapsed
    @JvmField var runningSet: AnimationSet? = null
    @JvmField val buttons = ArrayList<ImageButton>()
    @JvmField val binding: ExpandableChatImageButtonsLayoutBinding
    private val fadeIn: Animation
    private val fadeOut: Animation

    fun setExpandedState(state: ExpandedState) {
        // Does nothing when the state is unchanged or a transition is still held in runningSet, so
        // overlapping transitions cannot start.
        if (expandedState != state && runningSet == null) {
            val oldHeight = layoutParams.height
            val oldWidth = layoutParams.width

            runningSet = AnimationSet(true).apply {
                duration = EXPAND_COLLAPSE_ANIMATION_DURATION

                // Height goes from oldHeight to oldHeight, so only the width animates, from
                // oldWidth to the state's target width.
                val resizeAnimation = ResizeAnimation(
                        this@ExpandableImageButtonLayout,
                        oldHeight,
                        oldHeight,
                        oldWidth,
                        state.targetWidth(this@ExpandableImageButtonLayout)
                ).apply {
                    duration = EXPAND_COLLAPSE_ANIMATION_DURATION
                }

                addAnimation(resizeAnimation)

                addAnimation(fadeIn)
                addAnimation(fadeOut)

                // The listener is attached to the resize animation, the only one started on the
                // layout itself, so it follows the layout's own transition.
                resizeAnimation.setAnimationListener(
                        ExpandCollapseAnimationListener(
                                this@ExpandableImageButtonLayout,
                                state, 0
                        )
                )

                startAnimation(resizeAnimation)

                buttons.forEachIndexed { index, button ->
                    AnimationUtils.loadAnimation(context, state.animRes).apply {
                        duration = EXPAND_COLLAPSE_ANIMATION_DURATION
                        // Each step is 250 / 5 = 50 ms. Expanding, button index 2 starts after 100
                        // ms; collapsing, the order is reversed, so the last of three buttons
                        // starts at 0 ms and the first at 100 ms.
                        startOffset = if (state == ExpandedState.Expanded) {
                            (index * EXPAND_COLLAPSE_ANIMATION_DURATION) / 5
                        } else {
                            ((buttons.size - index - 1) * EXPAND_COLLAPSE_ANIMATION_DURATION) / 5
                        }

                        addAnimation(this)
                        button.startAnimation(this)
                    }
                }

                // The expand button fades out while the others expand, and fades back in after a
                // 125 ms delay while they collapse.
                binding.expandButton.startAnimation(
                        if (state == ExpandedState.Expanded) fadeOut else fadeIn
                )
            }
        }
    }

    override fun dispatchRestoreInstanceState(sparseArray: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(sparseArray)
        val state = sparseArray?.get(R.id.channel_activity_image_buttons_state) as ExpandedState
        // Animates only when the saved state differs from the current one.
        if (expandedState != state) {
            setExpandedState(state)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchSaveInstanceState(container)
        // Stored under the same id that dispatchRestoreInstanceState reads back.
        container!!.append(R.id.channel_activity_image_buttons_state, expandedState)
    }

    companion object {
        private const val EXPAND_COLLAPSE_ANIMATION_DURATION: Long = 250
    }
}
