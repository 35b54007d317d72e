package app.helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * Whether the list shows its last row in full, so it cannot scroll further down.
 */
fun RecyclerView.isAtBottom(): Boolean = !canScrollVertically(1)
