/*
 * Replaces LinearLayoutManager's smooth scrolling with a DurationSmoothScroller sized from a pixel
 * distance estimate. smoothScrollToPosition measures how many positions separate the first
 * attached child from the target, then either calls smoothScrollToChild directly or, for gaps over
 * 50, jumps near the target and posts the smooth part 50 ms later. The mutable duration field is
 * shared state read when each scroller is built, which is why the delayed path changes it around
 * that call.
 */
package com.quaranix.messenger.android.ui.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroll.DurationSmoothScroller

/** LinearLayoutManager that smoothly scrolls to far away positions, vertical by default  */
class SmootherScrollingLinearLayoutManager(
    context: Context, orientation: Int = VERTICAL, reverseLayout: Boolean = false,
    var duration: Int = 300,
    private val reversed: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val displayMetrics = DisplayMetrics()

    private val screenHeight: Int

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
    }

    /** Smoothly scroll to the RecyclerView child view at the specified index  */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, targetPosition: Int) {

        // With no attached child the let block is skipped and no scroll starts at all.
        val view = recyclerView.getChildAt(0);
        view?.let {
            val viewHeight = it.height
            var firstPosition: Int = getPosition(it)

            val diff = Math.abs(firstPosition - targetPosition)
            // direction is 1 when the target lies before the first attached position, and -1
            // otherwise, including when they are equal.
            val direction = if ((firstPosition - targetPosition) > 0) 1 else -1

            // Far away targets: jump close to the target first, then scroll the rest smoothly
            if (diff > 50) {
                // Example: first at 200, target 10 gives diff 190 and direction 1, so the jump
                // lands on 15 and five positions remain for the smooth scroll; first at 0, target
                // 100 jumps to 95.
                firstPosition = targetPosition + (direction * 5)
                // The remaining smooth scroll runs at half the duration; the field keeps its value.
                scrollToPosition(firstPosition)
                // The smooth part runs on the view's message queue 50 ms later instead of right
                // after scrollToPosition.
                recyclerView.postDelayed(
                    {
                        val fullDuration = duration
                        // Integer division: 300 becomes 150 and 301 also becomes 150.
                        duration /= 2
                        smoothScrollToChild(
                            firstPosition,
                            targetPosition, viewHeight,
                            it, recyclerView
                        )
                        duration = fullDuration
                    },
                    50
                )
            } else {
                smoothScrollToChild(
                    firstPosition,
                    targetPosition, viewHeight,
                    it, recyclerView
                )
            }
        }
    }

    /**
     * Estimates the pixel distance as positions apart times the measured child's height, so rows
     * of other heights make it approximate; e.g. 5 positions of 120 px give 600.
     */
    fun smoothScrollToChild(
        firstPosition: Int,
        targetPosition: Int,
        viewHeight: Int,
        child: View,
        recyclerView: RecyclerView
    ) {
        // When the target is the measured child's own position, the absolute y offset is used
        // instead, e.g. a child at y = -40 gives 40.
        val distance: Int =
            Math.abs((firstPosition - targetPosition) * viewHeight).let { distance ->
                if (distance == 0) Math.abs(child.getY()).toInt() else distance
            }

        // Reads duration now, so the delayed path in smoothScrollToPosition gets the halved value.
        val scroller =
            DurationSmoothScroller(this, recyclerView.context, distance, duration)
        scroller.targetPosition = targetPosition
        startSmoothScroll(scroller)
    }
}
