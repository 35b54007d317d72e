/*
 * Routes RecyclerView scroll callbacks to one of several behaviours chosen by kind, casting target
 * to the type that behaviour needs. Band resizing, grid drag tracking, fast-scroller thumb layout
 * and a scroll-to-unread button react to onScrolled (kinds 0, 1, 2, 4). Channel list mode,
 * timeline settling and auto-scroll mode react to onScrollStateChanged (kinds 3, 5, 6). Each kind
 * is handled by only one of the two callbacks, and any other kind value does nothing. The caller
 * must pair kind with a target of the matching type, or the cast throws ClassCastException.
 */
package app.scroll

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.ButtonAnimationState
import app.channel.ui.ChannelListState
import app.channel.ui.HideAnimationListener
import app.channel.ui.ScrollMode
import app.channel.ui.ScrollToUnreadButtonController
import app.timeline.ui.TimelineFragment
import autoscroll.AutoScrollMode
import autoscroll.AutoScrollState
import listener.ShowAnimationListener
import parcel.FastScroller

/**
 * Scroll listener shared by several components; [kind] selects which behaviour
 * applies to [target].
 */
class MultiScrollListener(
    val target: Any,
    val kind: Int,
) : RecyclerView.OnScrollListener() {

    /**
     * dx and dy are the scroll amounts since the previous call, positive when scrolling right or
     * down.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val helper = target as BandSelectionHelper
                // Skipped while no band is active. The two null checks log and drop the event
                // instead of resizing from missing coordinates.
                if (helper.isActive()) {
                    val origin = helper.mOrigin
                    if (origin == null) {
                        Log.e("BandSelectionHelper", "onScrolled called while mOrigin null.")
                    } else if (helper.mCurrentPosition == null) {
                        Log.e("BandSelectionHelper", "onScrolled called while mCurrentPosition null.")
                    } else {
                        // Shifting the origin against the scroll keeps the band anchored to the
                        // content. For example, origin.y 500 with dy 40 becomes 460, so resizeBand
                        // stretches the band over the rows scrolled into view.
                        origin.y -= dy
                        helper.resizeBand()
                    }
                }
            }
            1 -> {
                val recycler = target as GridModel
                // The pointer moves by the scroll amount even though the finger has not, keeping
                // it in step with the content.
                if (recycler.mIsActive) {
                    recycler.mPointer.x += dx
                    recycler.mPointer.y += dy
                    recycler.recordVisibleChildren()
                    val oldSubviews = recycler.mRelativePointer
                    recycler.mRelativePointer = recycler.createRelativePoint(recycler.mPointer)
                    // Selection is recomputed and listeners are notified only when the relative
                    // point changes. Scrolls that leave it equal do no selection work.
                    if (recycler.mRelativePointer != oldSubviews) {
                        recycler.computeCurrentSelection()
                        recycler.notifySelectionChanged()
                    }
                }
            }
            2 -> {
                val fastScroller = target as FastScroller
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val computeVerticalScrollRange = fastScroller.mRecyclerView.computeVerticalScrollRange()
                val verticalScrollBarLength = fastScroller.mRecyclerViewHeight
                // A bar is needed only when the content is longer than the view and the view is at
                // least mScrollbarMinimumRange long. For example, a range of 3000 over a 1000 px
                // view needs one, while a range of 900 does not.
                val hasVerticalScrollBar =
                    computeVerticalScrollRange - verticalScrollBarLength > 0 && verticalScrollBarLength >= fastScroller.mScrollbarMinimumRange
                fastScroller.mNeedVerticalScrollbar = hasVerticalScrollBar
                val computeHorizontalScrollRange = fastScroller.mRecyclerView.computeHorizontalScrollRange()
                val horizontalScrollBarLength = fastScroller.mRecyclerViewWidth
                val hasHorizontalScrollBar =
                    computeHorizontalScrollRange - horizontalScrollBarLength > 0 && horizontalScrollBarLength >= fastScroller.mScrollbarMinimumRange
                fastScroller.mNeedHorizontalScrollbar = hasHorizontalScrollBar
                // With neither bar needed, the scroller moves to state 0 unless it is already
                // there.
                if (!hasVerticalScrollBar && !hasHorizontalScrollBar) {
                    if (fastScroller.mState != 0) {
                        fastScroller.setState(0)
                    }
                } else {
                    if (hasVerticalScrollBar) {
                        fastScroller.mVerticalThumbCenterY =
                            ((verticalOffset + verticalScrollBarLength / 2.0f) * verticalScrollBarLength / computeVerticalScrollRange).toInt()
                        // Thumb size is the visible fraction of the track, capped at the full
                        // length: 1000 * 1000 / 3000 = 333 in integer division.
                        fastScroller.mVerticalThumbHeight = Math.min(
                            verticalScrollBarLength,
                            (verticalScrollBarLength * verticalScrollBarLength) / computeVerticalScrollRange
                        )
                    }
                    // mNeedHorizontalScrollbar was set to hasHorizontalScrollBar just above, so
                    // this test mirrors the vertical one.
                    if (fastScroller.mNeedHorizontalScrollbar) {
                        fastScroller.mHorizontalThumbCenterX =
                            ((horizontalOffset + horizontalScrollBarLength / 2.0f) * horizontalScrollBarLength / computeHorizontalScrollRange).toInt()
                        fastScroller.mHorizontalThumbWidth = Math.min(
                            horizontalScrollBarLength,
                            (horizontalScrollBarLength * horizontalScrollBarLength) / computeHorizontalScrollRange
                        )
                    }
                    val state = fastScroller.mState
                    // Only states 0 and 1 move to 1; any other state is left unchanged.
                    if (state == 0 || state == 1) {
                        fastScroller.setState(1)
                    }
                }
            }
            4 -> {
                val chatInputPresenter = target as ScrollToUnreadButtonController
                val fragment = chatInputPresenter.fragment
                if (fragment != null) {
                    val scrollToUnreadIcon = fragment.binding.scrollToUnreadCountView
                    // Expects a LinearLayoutManager. The position taken is the fully visible item
                    // at the newest-messages end: the first one in a reversed layout, the last one
                    // otherwise.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = if (linearLayoutManager.reverseLayout) {
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    } else {
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    }
                    // -1 means no item is completely visible, and in that case the button is left
                    // as it is.
                    if (firstVisibleItemPosition != -1) {
                        val interpolator = ScrollToUnreadButtonController.INTERPOLATOR
                        // Near the newest messages the button fades out, otherwise it fades in
                        if (firstVisibleItemPosition <= 3) {
                            val isViewVisible = scrollToUnreadIcon.visibility == View.VISIBLE
                            // Hides when the button is visible and not already hiding, or
                            // invisible but still mid-show, so an identical fade is not restarted.
                            if (if (isViewVisible) chatInputPresenter.buttonState != ButtonAnimationState.HIDING else chatInputPresenter.buttonState == ButtonAnimationState.SHOWING) {
                                val viewPropertyAnimator = scrollToUnreadIcon.animate()
                                // Cancelling first ensures two fades never run on the view at
                                // once.
                                viewPropertyAnimator.cancel()
                                scrollToUnreadIcon.animate()
                                    .alpha(0.0f).
                                    setInterpolator(interpolator).
                                    setDuration(200L).
                                    setListener(HideAnimationListener(chatInputPresenter, scrollToUnreadIcon))
                            }
                        } else if ((if (scrollToUnreadIcon.visibility != View.VISIBLE) chatInputPresenter.buttonState != ButtonAnimationState.SHOWING else chatInputPresenter.buttonState == ButtonAnimationState.HIDING) || scrollToUnreadIcon.getCount() > 0) {
                            // Shows when the button is hidden and not already showing, or visible
                            // but mid-hide. A positive unread count also starts the fade-in, even
                            // if one is already running.
                            val viewPropertyAnimator2 = scrollToUnreadIcon.animate()
                            viewPropertyAnimator2.cancel()
                            scrollToUnreadIcon.animate()
                                .alpha(1.0f).
                                setInterpolator(interpolator).
                                setDuration(200L).
                                setListener(ShowAnimationListener(chatInputPresenter, scrollToUnreadIcon))
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 3 and 6 re-evaluate on every state change, including moves into dragging or settling,
     * not only when scrolling stops.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            3 -> {
                val channelModel = target as ChannelListState
                // canScrollVertically(1) false means the list is at its bottom, which makes the
                // channel follow the last message. Any other position returns it to NORMAL.
                if (!recyclerView.canScrollVertically(1)) {
                    channelModel.scrollMode = ScrollMode.SCROLL_TO_LAST_MESSAGE
                } else {
                    channelModel.scrollMode = ScrollMode.NORMAL
                }
                // At the top, earlier messages are requested for channelId. The request repeats on
                // each further state change while the list stays at the top.
                if (!recyclerView.canScrollVertically(-1)) {
                    channelModel.messageLoader.loadPreviousMessages(channelModel.channelId)
                }
            }
            5 -> {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the timeline is told only once scrolling
                // has stopped.
                if (newState == 0) {
                    val timelineFragment = target as TimelineFragment
                    timelineFragment.onScrollSettled()
                }
            }
            6 -> {
                val autoScrollState = target as AutoScrollState
                // Same bottom test as kind 3: the end of the list maps to
                // SCROLL_TO_FIRST_POSITION, and anywhere else maps to INACTIVE.
                if (!recyclerView.canScrollVertically(1)) {
                    autoScrollState.mode = AutoScrollMode.SCROLL_TO_FIRST_POSITION
                } else {
                    autoScrollState.mode = AutoScrollMode.INACTIVE
                }
            }
        }

    }
}
