/*
 * Lays out RecyclerView children in a fixed vertical, non-reversed list and reports that neither
 * axis can scroll, so the list never scrolls itself.
 */
package com.quaranix.messenger.android.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context, VERTICAL, false)

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

}
