package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The height the list has for its rows, without its padding.
 */
fun RecyclerView.visibleHeight(): Int = height - paddingTop - paddingBottom

/**
 * Moves to the last row, then calls onScrolled once the list has been laid out there.
 */
fun RecyclerView.scrollToBottom(onScrolled: () -> Unit) {
    val itemCount = adapter?.itemCount ?: 0
    if (itemCount > 0) {
        scrollToPosition(itemCount - 1)
    }
    post(onScrolled)
}

/**
 * Moves to the first row, placed offset pixels below the top, then calls onScrolled once the list
 * has been laid out there.
 */
fun RecyclerView.scrollWithOffset(offset: Int, onScrolled: () -> Unit) {
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        manager.scrollToPositionWithOffset(0, offset)
    } else {
        scrollToPosition(0)
    }
    post(onScrolled)
}
