package md

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListViewModel
import kc.EventListBinding

/**
 * The events the user can attend, a page at a time as the list is scrolled; pull to reload.
 */
class EventListFragment : BaseFragment(R.layout.event_list) {

    val viewModel: EventListViewModel by viewModels()

    private val binding by viewBinding(this, EventListBinding::bind)

    private val adapter by lazy { EventListAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listBinding = binding
        val layoutManager = LinearLayoutManager(requireContext())
        listBinding.eventsRecycler.layoutManager = layoutManager
        listBinding.eventsRecycler.adapter = adapter
        listBinding.eventsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for while a few rows are still left to scroll.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - LOAD_MORE_THRESHOLD) {
                    viewModel.loadMore()
                }
            }
        })
        listBinding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.events.observe(viewLifecycleOwner) { events ->
            listBinding.emptyView.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
            adapter.setEvents(events)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (!loading) listBinding.swipeRefresh.isRefreshing = false
        }
    }

    private companion object {
        const val LOAD_MORE_THRESHOLD = 5
    }
}
