package app.helpers

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    /**
     * Whether the user has scrolled the list away from its first row.
     */
    fun isScrolled(recyclerView: RecyclerView): Boolean = recyclerView.canScrollVertically(-1)
}
