/*
 * Shows the available search filters as a sectioned list and applies the chosen ones to the
 * SearchViewModel. The view model is scoped to the activity, so SearchFragment in the same
 * activity sees the same availableFilters and selectedFilters. On view creation it calls
 * loadFilters and renders availableFilters. The apply menu item copies the selected items into
 * selectedFilters, re-emits the search term on the search fragment's view model and then leaves
 * this screen.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import databinding.FragmentSearchFilterBinding
import base.BaseFragment as ImmersiveFragment
import app.ui.binding.viewBinding
import extensions.hideKeyboard

class SearchFilterFragment :
        ImmersiveFragment(R.layout.fragment_search_filter),
        SearchFilterListener {
    /**
     * Set only when the host activity implements SearchHost. While it is null, the apply menu item
     * updates selectedFilters but does no navigation.
     */
    private var listener: SearchHost? = null

    val filterAdapter by lazy { SearchFilterGroupAdapter(this) }

    private val viewModel: SearchViewModel by viewModels({ requireActivity() })
    private val itemDecoration by lazy { SearchSectionDecoration(requireContext(), filterAdapter) }

    private val binding by viewBinding(FragmentSearchFilterBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with((activity as AppCompatActivity?)) {
            this?.setSupportActionBar(binding.toolbar)
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        with(binding.filtersList) {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(itemDecoration)
        }
        // Reopening the screen reuses filters that are already loaded, because loadFilters skips
        // the request when availableFilters is non-null.
        viewModel.loadFilters()
        viewModel.availableFilters.observe(viewLifecycleOwner, Observer { list ->
            filterAdapter.submitList(list)
        })
        binding.applyButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is SearchHost){
            listener = context
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        hideKeyboard()
        inflater.inflate(R.menu.menu_search_fiilters_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menuApplyFilters){
            with(filterAdapter){
                // Builds a new list from the items flagged selected and assigns it, instead of
                // changing the old list in place.
                viewModel.selectedFilters.value = items.filter { it.selected }.toMutableList()
            }
            with(listener){
                if(this != null){
                    // This assumes the SearchHost is a SearchActivity; any other host makes this
                    // cast throw.
                    val activity = this as SearchActivity
                    with(activity.searchFragment.viewModel) {
                        // Assigning the current value again makes searchTerm notify its observers,
                        // even though the term itself is unchanged.
                        searchTerm.value = searchTerm.value
                    }
                    // Pop this screen directly when it is the only back stack entry
                    with(activity.supportFragmentManager) {
                        if (backStackEntryCount == 1) {
                            popBackStack()
                        } else {
                            activity.onBackPressed()
                        }
                    }
                }
            }
        }
        // This returns false even after the apply item has been handled.
        return false
    }

    override fun onFilterSelected(searchFilter: SearchFilter) {
        with(viewModel.selectedFilters.value) {
            if (this != null) {
                // The match is by id, so an equal-id copy is removed even when it is a different
                // instance.
                val toRemoveObject = find { it.id == searchFilter.id }
                remove(toRemoveObject)
            }
        }
        // Removing in place does not notify LiveData observers, but assigning the same list back
        // does.
        viewModel.selectedFilters.value = viewModel.selectedFilters.value
    }
}
