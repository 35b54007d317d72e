/*
 * Search screen backed by the activity-scoped SearchViewModel. Text edits go to a
 * SearchTextWatcher. Results and selected filters are rendered from the view model's LiveData.
 * Tapping a selected filter removes it, clears its selected flag in availableFilters and re-posts
 * the current input to searchTerm. Back and filter navigation go through the SearchHost activity,
 * while community and page clicks go through navigator. Community access errors show a message,
 * whether they come from the view model or from opening a community.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import community.OnCommunityClicked
import databinding.FragmentSearchBinding
import decoration.SpacingDecoration as SpacingItemDecoration
import extensions.showMessage
import app.attachment.dpToPx
import app.observers.toVisibility
import image.ImageLoader
import base.BaseFragment as BaseListFragment
import page.OnPageClicked
import app.ui.binding.viewBinding
import app.di.AppComponent

class SearchFragment :
        BaseListFragment(R.layout.fragment_search, 27),
        OnCommunityClicked, OnPageClicked, SearchFilterListener {

    /**
     * Assigned in inject(). pageAdapter reads it lazily, on first use in onViewCreated.
     */
    lateinit var imageLoader: ImageLoader

    val viewModel: SearchViewModel by viewModels({ requireActivity() })

    /**
     * Because this is a getter, every read creates a new LinearLayoutManager, and a RecyclerView
     * needs a manager of its own.
     */
    private val layoutManager get() = LinearLayoutManager(requireContext())

    private val pageAdapter by lazy { SearchResultsAdapter(this, imageLoader, this, this) }
    private val filterAdapter by lazy { SearchFilterAdapter(this) }

    private var listener: SearchHost? = null

    private val binding by viewBinding(FragmentSearchBinding::bind)

    override fun inject() {
        // Both casts throw if the component is not an AppComponent or if the provided object is
        // not an ImageLoader.
        imageLoader = (generatedComponent() as AppComponent).imageLoaderProvider.get() as ImageLoader
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding){
            toolbar.setNavigationOnClickListener {
                listener?.navigateBack()
            }
            viewModel.searchResults.observe(viewLifecycleOwner, Observer {
                pageAdapter.submitList(it)
                // Exactly one of the results list and the no-result state is visible, and an empty
                // list shows the no-result state.
                searchRecyclerView.visibility = it.isNotEmpty().toVisibility()
                searchNoResultState.visibility = it.isEmpty().toVisibility()
            })
            viewModel.selectedFilters.observe(viewLifecycleOwner, Observer {
                filterAdapter.submitList(it)
            })
            viewModel.communityAccessError.observe(viewLifecycleOwner, Observer {
                showError()
            })
            searchRecyclerView.setLayoutManager(layoutManager)
            searchRecyclerView.setAdapter(pageAdapter)
            with(filtersList){
                layoutManager = LinearLayoutManager(filtersList.context, LinearLayoutManager.HORIZONTAL,false)
                adapter = filterAdapter
                addItemDecoration(SpacingItemDecoration(0, true, 4.dpToPx()))
            }
            clearButton.setOnClickListener {
                // setText notifies the registered text watcher just as typing would.
                searchInput.setText("")
                searchInput.requestFocus()
            }
            with(searchInput){
                requestFocus()
                addTextChangedListener(SearchTextWatcher(this@SearchFragment))
            }
            filterButton.setOnClickListener {
                listener?.openFilters()
            }
        }
    }

    override fun onCommunityClicked(item: Community) {
        try {
            navigator.openCommunity(item.id, null, item.name)
        } catch (exception: CantAccessCommunitiesException) {
            showError()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is SearchHost){
            listener = context
        }
    }

    override fun onPageClicked(pageItem: Page) {
        navigator.openPage(pageItem.id)
    }

    override fun onFilterSelected(searchFilter: SearchFilter) {
        with(viewModel.selectedFilters.value) {
            // This removes by equality, whereas SearchFilterFragment removes the entry with the
            // same id.
            this?.remove(searchFilter)
        }
        // Assigning the same list back notifies observers, so the filter list here updates.
        viewModel.selectedFilters.value = viewModel.selectedFilters.value
        with(viewModel) {
            val find = availableFilters.value?.find { it.id == searchFilter.id }
            // The matching availableFilters entry is found by id and unflagged, so the filter
            // screen shows it as not selected.
            find?.selected = false
            // Posting the current input text triggers searchTerm's observers with the reduced
            // filter set.
            binding.searchInput.getText().toString().let { searchTerm.value = it }
        }
    }

    /**
     * Tells the user that the backend does not let them see communities.
     */
    private fun showError() {
        requireActivity().showMessage(getString(R.string.search_communities_no_access))
    }
}
