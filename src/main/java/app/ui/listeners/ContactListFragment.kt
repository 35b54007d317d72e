package app.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppComponent
import app.di.AppModule
import app.di.ColleaguesListFactory
import app.di.ProviderModule
import app.listing.ContactSearchViewModel
import dagger.hilt.internal.GeneratedComponentManager
import app.model.ContactListItem
import app.ui.binding.viewBinding
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentContactListBinding

/**
 * The user's colleagues, searched through the contact search; a tap opens the colleague's profile.
 */
class ContactListFragment : HomeSearchHost(R.layout.fragment_contact_list) {

    /** Built by the colleagues factory of this fragment's component, which the first commit gives no other way in. */
    val searchViewModel: ContactSearchViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appComponent = (requireActivity().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
                val component = AppModule(appComponent, null, ProviderModule(appComponent, requireActivity()), null, this@ContactListFragment)
                (component.provider3.get() as ColleaguesListFactory).createColleaguesPagedList(false)
            }
        }
    }

    private val binding by viewBinding(FragmentContactListBinding::bind)

    private val adapter by lazy { ContactListAdapter(this) }

    override fun viewModel(): ContactSearchViewModel = searchViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contactList.layoutManager = LinearLayoutManager(requireContext())
        binding.contactList.adapter = adapter
        searchViewModel.pagedListResult.observe(viewLifecycleOwner) { contacts ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(contacts as PagedList<ContactListItem>?)
        }
        searchViewModel.search(searchViewModel.currentQuery)
    }
}
