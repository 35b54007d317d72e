/*
 * Shows a searchable contact list for creating a channel and forwards picked contacts to the
 * fragment's own view model. Search state comes from a view model owned by the parent fragment.
 * The fragment observes its view model and search results from onCreate, builds the list,
 * clickable row and search toolbar in onCreateView, and watches the syncer only between onStart
 * and onStop. CreateChannelMenuHandler reads and changes the public binding, disposables,
 * searchViewModel, adapter and modelSyncer. modelSyncer must therefore be set before onStart, and
 * binding exists only after onCreateView.
 */
package createchannel.single

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import bindings.ContactsBinding
import app.di.ColleaguesListFactory
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.google.android.material.snackbar.Snackbar
import app.listing.ContactSearchViewModel
import app.listing.ContactsAdapter
import app.listing.ContactsItemDecoration
import contacts.ContactsListener
import app.listing.MessagingLambda
import io.reactivex.rxjava3.disposables.CompositeDisposable
import extensions.addLoader
import extensions.searchItem
import helpers.ToolbarHelper
import model.GroupedResultAdapter
import app.contacts.ContactViewStateHolder
import image.ImageLoader
import searchtoolbar.ToolbarSearchListener
import sync.ModelSyncer

class CreateChannelContactsFragment : BaseFragment(0, 8), ContactsListener {

    private val viewModel: CreateChannelContactsListViewModel by viewModels()
    /**
     * Lazy, so requireContext is only called once the view is built. The same manager is then
     * reused if the view is recreated.
     */
    private val layoutManagerDelegate by lazy { LinearLayoutManager(requireContext()) }
    /**
     * Owned by the parent fragment, so any other fragment that asks that parent for this type gets
     * the same instance. Only the factory comes from this fragment.
     */
    val searchViewModel: ContactSearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private val itemDecorationDelegate by lazy { ContactsItemDecoration() }
    private val adapterDelegate by lazy { ContactsAdapter() }
    /**
     * clear rather than dispose leaves the container usable, because it is cleared both in
     * onDestroyView and when search is closed.
     */
    val disposables = CompositeDisposable()
    val adapter: ContactsAdapter get() = adapterDelegate
    /**
     * Kept in a field so onStop can remove the exact instance that onStart added.
     */
    private val modelObserver = ModelObserver(this, 0)

    private val selectionCallbacks = ContactViewStateHolder(
        PagedListStateCallback(this, 0),
        PagedListStateCallback(this, 1),
        PagedListStateCallback(this, 2)
    )

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loaderMenuItem: MenuItem
    var addMemberMenuItem: MenuItem? = null
    lateinit var pendingBinding: ColleaguesListFactory
    lateinit var binding: ContactsBinding
    lateinit var actionHelper: ImageLoader
    lateinit var toolbarHelper: ToolbarHelper
    /**
     * Must be injected before onStart, which observes it, and before menu handler case 0 runs.
     */
    lateinit var modelSyncer: ModelSyncer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity()

        // Observed against the fragment lifecycle, not the view's, so it is registered once per
        // fragment instance.
        viewModel.viewState.observe(this, ModelObserver(this, 1))

        searchViewModel.apply {
            with(errorHandler) {
                newColleagues.observe(this@CreateChannelContactsFragment, ModelObserver(this@CreateChannelContactsFragment, 2))
            }
            // Runs a first search before pagedListResult is observed. LiveData then hands its
            // latest value to the new observer once it is active.
            search("")
            pagedListResult.observe(this@CreateChannelContactsFragment, ModelObserver(this@CreateChannelContactsFragment, 3))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment returns the root itself. The view lifecycle
        // owner stops data-bound updates of searchQuery once the view is destroyed.
        binding = ContactsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            searchQuery = searchViewModel.searchQuery
        }

        with(binding.contactsRecyclerView) {
            layoutManager = layoutManagerDelegate
            addItemDecoration(itemDecorationDelegate)
            // Qualified because inside this with block a bare adapter means the RecyclerView's own
            // property.
            adapter = this@CreateChannelContactsFragment.adapter
        }

        with(binding.clickableRow) {
            isClickable = true
            gravity = Gravity.CENTER_VERTICAL
            val outValue = TypedValue()
            // Resolves the theme's selectable background to a resource id; resolveRefs true
            // follows attribute references to the final resource.
            context.theme.resolveAttribute(
                R.attr.selectableItemBackground,
                outValue,
                true
            )
            setBackgroundResource(outValue.resourceId)
            setOnClickListener(ClickListener(this@CreateChannelContactsFragment, 0))
        }

        with(binding.toolbarWithSearch) {
            // Stops the full-screen extract editor from covering the layout in landscape.
            actionSearchFlag = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            viewBinding.searchEditText.setOnEditorActionListener(ToolbarSearchListener(this))

            with(viewBinding.searchToolbar) {
                title = searchViewModel.createChannelTitle
                setTitleTextAppearance(context, R.style.TextStyle_Engage_AppBarTitle_DetailScreen)
                setNavigationIcon(R.drawable.ic_close_grey)
                setNavigationOnClickListener(ClickListener(this@CreateChannelContactsFragment, 1))

                menu.apply {
                    // Handler case 0 shows the loader only while the syncer reports true.
                    loaderMenuItem = addLoader(requireContext(), CreateChannelMenuHandler(this@CreateChannelContactsFragment, 0))

                    addMemberMenuItem = searchItem(CreateChannelMenuHandler(this@CreateChannelContactsFragment, 1))
                }
            }

            // Handlers 2 and 3 switch the window between resize and pan soft-input modes; case 3
            // also restores the row and resets the search.
            setUp(
                CreateChannelMenuHandler(this@CreateChannelContactsFragment, 2),
                CreateChannelMenuHandler(this@CreateChannelContactsFragment, 3),
                MessagingLambda(3)
            )
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Started and stopped by hand so the observer runs only while the fragment is visible.
        modelSyncer.isSyncing.observe(this, modelObserver)
    }

    override fun onStop() {
        super.onStop()
        modelSyncer.isSyncing.removeObserver(modelObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onContactSelected(contact: GroupedResultAdapter) {
        // External contacts are never added; a long snackbar on the root view explains why.
        if (contact.isExternal) {
            val root = binding.root
            val cantAddExternalMembersString: CharSequence = root
                .resources
                .getText(R.string.messaging_cant_add_external_members)
            Snackbar.make(root, cantAddExternalMembersString, Snackbar.LENGTH_LONG).show()
        } else {
            viewModel.addContact(contact)
        }
    }
}
