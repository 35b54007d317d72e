/*
 * Runnable that does one of two things, chosen by the action code given at construction: it starts
 * reach tracking for timeline rows that are mostly on screen, or it asks the fragment to schedule
 * its auto-refresh. TimelineActions posts it with code 1 to the main looper after the first
 * non-empty page arrives.
 */
package app.timeline.ui

import android.graphics.Rect
import kotlinx.coroutines.launch
import logging.ErrorLogger

internal class ItemVisibilityChecker(private val fragment: TimelineFragment, private val actionType: Int) : Runnable {
  /**
   * Action 0 launches view-reach tracking for every visible timeline item that shows at least 75 % of its height;
   * any other action schedules the automatic timeline refresh.
   */
  override fun run() {
    when (actionType) {
      0 -> {
        // If the binding cannot be read, the error is logged and nothing is checked.
        val binding = try {
          fragment.binding
        } catch (e: Throwable) {
          ErrorLogger.logError(e)
          return
        }
        val layoutManager = fragment.layoutManagerLazy
        try {
          // Pending binding work is flushed first so the positions and sizes read below match the
          // current content.
          binding.executePendingBindings()

          // Only completely visible positions are scanned, so rows cut off at either edge are
          // never tracked.
          val firstPosition = layoutManager.value.findFirstCompletelyVisibleItemPosition()
          val lastPosition = layoutManager.value.findLastCompletelyVisibleItemPosition()

          val timelineRect = Rect()
          fragment.binding.timelineFragmentRecyclerView.getGlobalVisibleRect(timelineRect)

          (firstPosition..lastPosition).forEach { position ->
            val itemView = layoutManager.value.findViewByPosition(position)
            if (itemView != null) {
              val itemHolder = fragment.binding.timelineFragmentRecyclerView.findContainingViewHolder(itemView)

              val timelineItemHolder = if (itemHolder is BaseTimelineItemViewHolder) {
                fragment.binding.timelineFragmentRecyclerView.findContainingViewHolder(itemView) as BaseTimelineItemViewHolder
              } else null

              if (itemHolder != null && timelineItemHolder != null) {

                val visibleRect = Rect()
                val isVisible = itemView.getLocalVisibleRect(visibleRect)

                // Example: a 400 px row with 320 px visible gives 80 % and is tracked, while 280
                // px visible gives 70 % and is not.
                val percent = if (isVisible) {
                  val itemHeight = itemView.measuredHeight
                  val visibleHeight = visibleRect.height()

                  visibleHeight.toDouble() / itemHeight * 100
                } else 0.0

                if (percent >= 75.0) {
                  fragment.launch {
                    ViewReachTracker(itemView, itemHolder, fragment, timelineItemHolder)
                  }
                }
              }
            }
          }
        } catch (e: Throwable) {
          // A failure stops the remaining rows of this pass after it is logged.
          ErrorLogger.logError(e)
        }
      }
      else -> {
        fragment.scheduleAutoRefresh()
      }
    }
  }
}
