/*
 * Lists the view model's pages in a RecyclerView with swipe-to-refresh. onViewCreated wires the
 * refresh listener, layout manager and adapter, starts a refresh, and then observes pageList to
 * feed the adapter and loadingState to drive the spinner. A refresh clears the stored pages of the
 * current local type and reloads from position 0 in batches of 12 on the IO dispatcher. Clicking a
 * page opens its details through the router.
 */
package pages

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import navigation.Navigator
import app.ui.clicks.BaseClickFragment
import app.ui.binding.viewBinding
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentPagesListBinding
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel
import com.quaranix.messenger.android.io.persistence.data.Page
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PagesListFragment: BaseClickFragment(R.layout.fragment_pages_list), ModelObserver, PageClickHandler {

    val viewModel: PageSubscriptionViewModel by viewModels()

    @Inject lateinit var navigator: Navigator

    /**
     * This is created once per fragment instance, so a recreated view reuses the same layout
     * manager.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * The adapter is handed this fragment as its click handler, which routes item clicks to
     * onPageClicked.
     */
    private val adapter by lazy {
        PagesAdapter(this)
    }

    private val binding by viewBinding(FragmentPagesListBinding::bind)

    private fun onRefreshed() {
        viewModel.apply {
            // postValue is used because the matching false is posted from the IO thread. Setting
            // true before the launch shows the spinner at once.
            loadingState.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                // Clearing before loading from 0 keeps old stored pages from mixing with the fresh
                // first batch.
                pageDao.clearAllValues(pageLocalType)
                pageRepository.loadMore(0, pageLocalType, 12)
                loadingState.postValue(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.action_color))
            setOnRefreshListener { onRefreshed() }
        }
        binding.recyclerView.run {
            layoutManager = this@PagesListFragment.layoutManager
            adapter = this@PagesListFragment.adapter
        }
        // Each view creation wipes and reloads the pages, not only a user swipe.
        onRefreshed()
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they never touch a stale binding.
        viewModel.pageList.observe(viewLifecycleOwner) { pages -> adapter.submitList(pages) }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    override fun onPageClicked(pageItem: Page) {
        requireRouter().openPageDetails(pageItem.id)
    }
}
