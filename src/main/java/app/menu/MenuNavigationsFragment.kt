/*
 * Builds a menu screen whose rows are wired to a shared view model. Each feature row is shown only
 * when its feature flag is on. A shown row gets an icon and a label, copies a LiveData boolean
 * into its switch, and handles clicks through MenuItemClickListener, the navigator or view-model
 * calls. Call order matters: onAttach captures the host, and onCreate registers fragment-scoped
 * observers for contact and logout state. onViewCreated binds the rows to viewLifecycleOwner, and
 * onResume sets up the host activity's toolbar, floating button and app bar for this screen.
 */
package app.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.di.AppComponent
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentMenuNavigationsBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel
import app.ui.binding.viewBinding
import extensions.animateHide
import host.HomeHost
import image.ImageLoader
import observers.ObserverAdapter as GlobalSearchObserver

class MenuNavigationsFragment : BaseFragment(
    R.layout.fragment_menu_navigations,
    13
) {

    val binding by viewBinding(this, FragmentMenuNavigationsBinding::bind)

    /**
     * Scoped to this fragment and created lazily on first access, so onCreate, onViewCreated and
     * onResume all read the same instance.
     */
    val viewModel by viewModels<MenuNavigationsViewModel>()

    /**
     * Assigned only in inject(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    override fun inject() {
        // Both casts are unchecked, so a component that is not an AppComponent, or a provider that
        // returns another type, throws ClassCastException here.
        imageLoader = (generatedComponent() as AppComponent).imageLoaderProvider.get() as ImageLoader
    }

    /**
     * Stays null when the attached context is not a HomeHost, which turns the back-navigation
     * calls in onStart and onViewCreated into no-ops.
     */
    var homeActivity: HomeHost? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val model = viewModel
        // These observers use the fragment itself as lifecycle owner. They are registered once per
        // fragment instance and survive view re-creation, unlike the row bindings in
        // onViewCreated.
        model.contactsInteractor.observeContact(model.session.userId()).observe(this, GlobalSearchObserver(11, MenuNavigationsObserver(this, 0)))
        viewModel.loggedOut.observe(this, GlobalSearchObserver(11, MenuNavigationsObserver(this, 1)))
        // Each emission builds a fresh MenuItemClickListener from the emitted value and runs it
        // with a null view, so the view model can trigger the same path a row tap takes.
        viewModel.openedScreen.observe(this) { MenuItemClickListener(this, it).onClick(null) }
    }

    override fun onAttach(
        context: Context
    ) {
        super.onAttach(context)

        if (context is HomeHost) {
            homeActivity = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Repeated in onViewCreated, because onStart also runs when the fragment restarts without
        // its view being rebuilt.
        homeActivity?.let { (it as HomeActivity).setBackNavigationVisible(false) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        homeActivity?.let { (it as HomeActivity).setBackNavigationVisible(false) }
        // Each flag-gated row follows this pattern: when the flag is off, only its layout is
        // hidden, and no observer or click handler is attached.
        with(binding.pagesItem) {
            if (viewModel.featureFlagManager.isPagesEnabled) {
                icon.setImageResource(R.drawable.ic_pages_without_circle)
                textComponent.setText(R.string.pages_title)
                // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and
                // never touch a released binding.
                viewModel.pages.observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                    this.switchComponent.isChecked = it
                })
                layout.setOnClickListener {
                    MenuItemClickListener(this@MenuNavigationsFragment, 1).onClick(it)
                }
            } else {
                layout.isVisible = false
            }
        }
        with(binding.communitiesItem) {
            if (viewModel.featureFlagManager.isWorkspacesEnabled) {
                icon.setImageResource(R.drawable.ic_communities_without_circle)
                textComponent.setText(R.string.global_search_chip_communities)
                viewModel.isCommunitiesEnabled.observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                    switchComponent.setChecked(it)
                })
                layout.setOnClickListener {
                    MenuItemClickListener(this@MenuNavigationsFragment, 2).onClick(it)
                }
            } else {
                layout.isVisible = false
            }
        }
        with(binding.favoritesItem) {
            if (viewModel.featureFlagManager.isBookmarkingEnabled) {
                icon.setImageResource(R.drawable.ic_bookmark_filled)
                textComponent.setText(R.string.bookmarks_title)
                // Unlike the pages and communities rows, this row gets its click handler only
                // after the LiveData first emits. Each later emission replaces the handler with an
                // equivalent one.
                viewModel.isFavoritesEnabled.observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                    switchComponent.isChecked = it
                    layout.setOnClickListener {
                        MenuItemClickListener(this@MenuNavigationsFragment, 6).onClick(it)
                    }
                })
            } else {
                layout.isVisible = false
            }
        }
        with(binding.eventsItem) {
            if (viewModel.featureFlagManager.isEventsEnabled) {
                icon.setImageResource(R.drawable.ic_event)
                textComponent.setText(R.string.events_title)
                viewModel.isEventsEnabled.observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                    switchComponent.isChecked = it
                    // Same pattern as favorites: the click handler exists only after the first
                    // emission, and it calls the navigator directly.
                    layout.setOnClickListener {
                        navigator.openEvents()
                    }
                })
            } else {
                layout.isVisible = false
            }
        }
        with(binding.supportItem) {
            viewModel.supportLabel.observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                textComponent.setText(it)
            })
            layout.setOnClickListener {
                viewModel.navigateToSupport()
            }
        }
        with(binding.aboutItem) {
            // Passes the app name along with the about_title resource, and the resulting text is
            // observed like the other labels.
            viewModel.stringLiveData(R.string.about_title, getString(R.string.app_name)).observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                textComponent.setText(it)
            })
            layout.setOnClickListener {
                viewModel.onMenuTabClicked()
            }
        }
        with(binding.logoutItem) {
            viewModel.logoutLabel.observe(viewLifecycleOwner, GlobalSearchObserver(11) {
                textComponent.setText(it)
            })
            // context is null while the fragment is detached, and then the logout label keeps its
            // default color.
            context?.let { textComponent.setTextColor(ContextCompat.getColor(it, R.color.r400)) }
            layout.setOnClickListener {
                MenuItemClickListener(this@MenuNavigationsFragment, 0).onClick(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.let {
            // The same homeTitle feeds the visible text and both content descriptions, so
            // accessibility services announce the screen title.
            it.toolbarBinding.titleText.text = viewModel.homeTitle
            it.toolbarBinding.titleText.contentDescription = viewModel.homeTitle
            it.toolbarBinding.titleContainer.contentDescription = viewModel.homeTitle
            it.toolbarBinding.toolbarActions.layout.isVisible = false
            // Hides the floating button over 200 ms, expands the app bar with animation, and ties
            // its lift-on-scroll state to this screen's scroll view.
            it.binding.floatActionButton.animateHide(200L)
            it.binding.appBar.setExpanded(true, true)
            it.binding.appBar.setLiftOnScrollTargetViewId(R.id.menuNavigationScrollView)
        }
    }
}
