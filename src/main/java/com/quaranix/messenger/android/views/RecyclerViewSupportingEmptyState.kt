/*
 * RecyclerView that switches visibility among itself, an optional progress bar and an optional
 * empty view for the loading, normal and empty states. An observer on the current adapter
 * recomputes the state when items change, are inserted or are removed. setAdapter moves that
 * observer to the new adapter and refreshes the state at once.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import widget.RecyclerState

class RecyclerViewSupportingEmptyState(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    var emptyView: View? = null
    var progressBar: ProgressBar? = null

    /**
     * The initializer does not run this setter, so the views keep their layout visibility until
     * the first assignment.
     */
    var stateView: RecyclerState = RecyclerState.LOADING
        set(value) {
            field = value

            when (field) {
                RecyclerState.LOADING -> {
                    progressBar?.visibility = View.VISIBLE
                    visibility = View.GONE
                    emptyView?.visibility = View.GONE
                }

                RecyclerState.NORMAL -> {
                    progressBar?.visibility = View.GONE
                    visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                }

                RecyclerState.EMPTY_STATE -> {
                    progressBar?.visibility = View.GONE
                    visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                }
            }
        }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            refreshStateView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            refreshStateView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            refreshStateView()
        }
    }

    fun refreshStateView() {
        val currentAdapter = adapter
        // A null adapter counts as NORMAL; only an assigned adapter with zero items gives
        // EMPTY_STATE. For example, 0 items gives EMPTY_STATE, and inserting 3 calls
        // onItemRangeInserted, which gives NORMAL.
        stateView = if (currentAdapter != null && currentAdapter.itemCount == 0) {
            RecyclerState.EMPTY_STATE
        } else {
            RecyclerState.NORMAL
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer is removed from the old adapter before the adapter is replaced, so that
        // adapter's changes stop driving the state.
        this.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        super.setAdapter(adapter)

        adapter?.registerAdapterDataObserver(adapterDataObserver)
        // Refreshes right away, so setting an adapter always leaves LOADING.
        adapterDataObserver.onChanged()
    }
}
