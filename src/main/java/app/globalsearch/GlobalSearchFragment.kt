/*
 * Runs the global search screen: a chip group of search types that sets the view model's selected
 * filter, a list of grouped results, and suggestion chips shown when a term finds no match.
 * onViewCreated binds the view model's LiveData to the layout and builds one translations object
 * by adding a source for each translated string to the view model's translations mediator. Result
 * clicks come in through handleEvent and are routed to the navigator by entity subtype. Footer
 * clicks come in through selectSearchType, which checks the matching chip and sets the filter.
 * onStart adjusts the hosting activity's app bar and toolbar, and the options menu's search view
 * copies a submitted query into the search input.
 */
package app.globalsearch

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentGlobalSearchBinding
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchGroupedUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.repository.Resource
import com.google.android.material.chip.Chip
import app.event.EventArgs
import app.links.dp
import app.observers.show
import app.observers.showWithDelay
import app.observers.toVisibility
import app.timeline.TimelineEntryArgs
import app.ui.clicks.BindingFragment
import app.ui.binding.viewBinding
import globalsearch.SearchResultsAdapter

class GlobalSearchFragment :
    BindingFragment(R.layout.fragment_global_search, 10),
    GlobalSearchMenuHost,
    SearchFragmentHost {

    /**
     * Scoped to the fragment rather than to its view, so view model state, including sources
     * already added to translations, persists when the view is destroyed and created again.
     */
    val viewModel: GlobalSearchViewModel by viewModels()
    /**
     * Stays null until onCreateOptionsMenu runs; showResults uses a safe call, so before then it
     * has no effect on the menu.
     */
    private var searchMenuItem: MenuItem? = null

    val binding: FragmentGlobalSearchBinding by viewBinding(FragmentGlobalSearchBinding::bind)

    /**
     * Read inside the grouped-results observer, so it has to be assigned before the first result
     * emission arrives, or the access throws.
     */
    lateinit var adapter: GroupedResultAdapter

    lateinit var resultsAdapter: SearchResultsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()
        binding.also {
            // Lets LiveData expressions in the bound layout update while the view's lifecycle is
            // active.
            it.lifecycleOwner = viewLifecycleOwner

            viewModel.translations.observe(viewLifecycleOwner) { translations ->
                it.translations = translations
            }
            // Maps the checked chip id back to a type through chipId; an id that matches no type
            // leaves the filter unchanged.
            it.searchTypeChipGroup.setOnCheckedChangeListener { _, checkedId ->
                GlobalSearchType.values().firstOrNull { type -> type.chipId == checkedId }?.let { type ->
                    viewModel.selectedFilterLiveData.value = type
                }
            }
            // Chips are only appended; nothing here clears the group, so each emission adds its
            // list of chips to those already present.
            viewModel.searchTypes.observe(viewLifecycleOwner) { chips ->
                chips.forEach { chip ->
                    addChip(getTypeIcon(chip.searchType), chip.title, chip.searchType, chip.isChecked)
                }
            }
            viewModel.distributionTrackingUseCase.trackScreenView("Search")

            it.searchInput.apply {
                setOnClickListener { navigator.openGlobalSearch() }
                hint = viewModel.translationRepository.getString(R.string.global_search_title)
            }

            // Registers a translations observer that captures true, so every later translations
            // emission calls setProgressVisible(true), even after isLoading has set it to false.
            updateLoadingState(isLoading = true)

            (viewModel.groupedResultsLiveData as MutableLiveData<Resource<List<GlobalSearchGroupedUiModel>>>).observe(
                    viewLifecycleOwner
            ) { resource ->
                resource.data?.let { results -> adapter.submitList(results) }
            }
            // The same state feeds both the suggestion chips and, through termNotMatched, whether
            // the hint is shown.
            viewModel.suggestionsState.observe(viewLifecycleOwner) { state ->
                showSuggestions(state.suggestions, state.termNotMatched)
            }
            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                setProgressVisible(isLoading)
            }

            // Each translated text fills its field and republishes the whole set
            val model = viewModel
            // One mutable instance is shared by every source below; each callback fills one field
            // and assigns the same instance again, so observers receive one object that gains a
            // field with each text.
            val translationsUiModel = GlobalSearchTranslations()
            val repository = model.translationRepository
            val translations = model.translations
            // The sources are only observed while translations has an active observer, which the
            // observe call above provides.
            // A view made again for the same view model finds its sources already added.
            if (translations.value == null) {
                translations.addSource(repository.liveTranslation(R.string.global_search_title)) { text ->
                    translationsUiModel.globalSearchTitle = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_show_all_button)) { text ->
                    translationsUiModel.globalSearchShowAllButton = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_hint)) { text ->
                    translationsUiModel.globalSearchHint = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_everything)) { text ->
                    translationsUiModel.globalSearchChipEverything = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_pages)) { text ->
                    translationsUiModel.globalSearchChipPages = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_communities)) { text ->
                    translationsUiModel.globalSearchChipCommunities = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_events)) { text ->
                    translationsUiModel.globalSearchChipEvents = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_posts)) { text ->
                    translationsUiModel.globalSearchChipPosts = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_files)) { text ->
                    translationsUiModel.globalSearchChipFiles = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_blogs)) { text ->
                    translationsUiModel.globalSearchChipBlogs = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_chip_wikis)) { text ->
                    translationsUiModel.globalSearchChipWikis = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_empty_error_term_did_not_match, " ")) { text ->
                    translationsUiModel.globalSearchDidNotMatch = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_empty_error_did_you_mean)) { text ->
                    translationsUiModel.globalSearchDidYouMean = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_empty_error_otherwise)) { text ->
                    translationsUiModel.globalSearchOtherwise = text
                    translations.value = translationsUiModel
                }
                translations.addSource(repository.liveTranslation(R.string.global_search_empty_error_suggestions)) { text ->
                    translationsUiModel.globalSearchSuggestions = text
                    translations.value = translationsUiModel
                }
            }

            setUpObservers()
            it.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Only HomeActivity and GlobalSearchActivity hosts are adjusted; with any other host,
     * toolbarBinding is null and the toolbar is left untouched.
     */
    override fun onStart() {
        super.onStart()
        val toolbarBinding = when (val act = activity) {
            is HomeActivity -> {
                // Expands the app bar with animation and makes the results list its lift-on-scroll
                // target, so the bar lifts as that list scrolls.
                act.binding.appBar.also {
                    it.setExpanded(true, true)
                    it.liftOnScrollTargetViewId = R.id.searchRecyclerView
                }
                // Only the home host shows the floating action button, passing a 200L delay to
                // showWithDelay.
                act.binding.floatActionButton.showWithDelay(200L)
                act.toolbarBinding
            }
            is GlobalSearchActivity -> {
                act.binding.appBar.apply {
                    setExpanded(true, true)
                    liftOnScrollTargetViewId = R.id.searchRecyclerView
                }
                act.toolbarBinding
            }
            else -> null
        }

        // The view model's title serves as both the visible title and the spoken description of
        // the title and its container.
        toolbarBinding?.also {
            it.titleText.text = viewModel.title
            it.titleText.contentDescription = viewModel.title
            it.titleContainer.contentDescription = viewModel.title
            it.toolbarActions.searchAction.visibility = View.VISIBLE
        }
    }

    /**
     * Setting the chip id to searchType.chipId is what lets the group listener and
     * selectSearchType map the chip back to its type. The checked icon is hidden, so the type icon
     * stays the only icon, and enabled only sets the chip's initial checked state.
     */
    fun addChip(drawable: Drawable?, name: String, searchType: GlobalSearchType, enabled: Boolean) {
        Chip(
                requireContext(),
                null,
                R.attr.ChipChoiceStyle
        ).apply {
            id = searchType.chipId
            text = name
            chipStrokeWidth = 1f.dp
            chipIcon = drawable
            isCheckedIconVisible = false
            isChipIconVisible = true
            isChecked = enabled

            binding.searchTypeChipGroup.addView(this)
        }
    }

    /**
     * A null type or any type not listed below gets the "everything" icon.
     */
    fun getTypeIcon(searchType: GlobalSearchType?): Drawable? {
        val context = binding.root.context

        val res =
            when (searchType) {
                GlobalSearchType.PAGES ->
                    R.drawable.ic_global_search_type_pages
                GlobalSearchType.COMMUNITIES ->
                    R.drawable.ic_global_search_type_communities
                GlobalSearchType.EVENTS ->
                    R.drawable.ic_global_search_type_event
                GlobalSearchType.TIMELINE_POSTS ->
                    R.drawable.ic_global_search_type_timeline_posts
                GlobalSearchType.BLOG_ARTICLES ->
                    R.drawable.ic_global_search_type_blog_articles
                GlobalSearchType.WIKI_ARTICLES ->
                    R.drawable.ic_global_search_type_wiki_articles
                GlobalSearchType.FILES ->
                    R.drawable.ic_global_search_type_files
                else ->
                    R.drawable.ic_global_search_type_everything
            }

        return ContextCompat.getDrawable(context, res)
    }

    /**
     * Routes a clicked result to its screen by subtype. A PageOrWorkspace goes by its type string,
     * and only "page" and "workspace" open anything. Other strings and other subtypes, such as
     * Footer, do nothing.
     */
    override fun handleEvent(event: GlobalSearchEntityUiModel) {
        when (event) {
            is GlobalSearchEntityUiModel.TimelinePost -> navigator.openTimelineEntry(
                    TimelineEntryArgs(event.uuid, event.senderId, event.workspaceUuid)
            )
            is GlobalSearchEntityUiModel.Community -> navigator.openCommunity(event.uuid, event.slug, event.name)
            is GlobalSearchEntityUiModel.Event -> navigator.openEvent(
                    EventArgs(event.uuid, event.senderId, event.name, null)
            )
            is GlobalSearchEntityUiModel.PageOrWorkspace -> when (event.type) {
                "page" -> navigator.openPage(event.uuid)
                "workspace" -> navigator.openWorkspace(event.uuid)
                else -> Unit
            }
            is GlobalSearchEntityUiModel.Blog -> navigator.openBlogArticle(event.uuid)
            is GlobalSearchEntityUiModel.File -> navigator.openFile(event.uuid)
            else -> Unit
        }
    }

    /**
     * Switches from the empty state to results. It hides the home toolbar container only when the
     * host is HomeActivity, reveals the menu search item if the menu exists, and shows the content
     * with its background.
     */
    override fun showResults() {
        if (activity is HomeActivity) {
            (activity as HomeActivity).binding.toolbarContainer.visibility = View.GONE
        }
        searchMenuItem?.isVisible = true
        binding.emptyStateLayout.visibility = View.GONE

        binding.content.setBackgroundResource(R.color.n50)
        binding.content.run {
            show()
        }
    }

    /**
     * The filter is also set directly at the end, so it updates even when checking the chip
     * triggers no change callback, for example when that chip is already checked.
     */
    override fun selectSearchType(type: GlobalSearchEntityUiModel.Footer) {
        val searchType = type.searchType
        binding.searchTypeChipGroup.also {
            it.check(searchType.chipId)
            val currentView: View = it.findViewById<View>(it.checkedChipId) as Chip
            // Scrolls the filter bar to the chosen chip's position so the chip comes into view.
            binding.filterScrollView.smoothScrollTo(currentView.left, currentView.top)
        }

        viewModel.selectedFilterLiveData.value = type.searchType
    }

    /**
     * Only the filter bar's visibility changes here.
     */
    private fun setProgressVisible(isLoading: Boolean) {
        binding.filterScrollView.visibility = isLoading.toVisibility()
    }

    /**
     * allowSuggestions receives termNotMatched and controls only the hint. The chip group is
     * emptied and rebuilt on every call, and tapping a chip writes its text into the search input.
     */
    private fun showSuggestions(suggestions: List<String>?, allowSuggestions: Boolean) {
        binding.suggestionsHint.visibility = allowSuggestions.toVisibility()

        binding.suggestionsChipGroup.removeAllViews()
        suggestions?.forEach { suggestion ->
            binding.suggestionsChipGroup.apply {
                val chip = Chip(requireContext(),
                        null,
                        R.attr.SuggestionsChipChoiceStyle).apply {
                    text = suggestion
                    chipStrokeWidth = 1f.dp
                }
                chip.setOnClickListener {
                    binding.searchInput.setText(suggestion)
                }

                addView(chip)
            }
        }

        // A null list yields null and an empty list yields false, so both go through toVisibility
        // the same way as a non-empty list's true; for example, a list holding one suggestion
        // gives true.
        val visibility = suggestions?.isNotEmpty().toVisibility()
        binding.suggestionsTitle.visibility = visibility
        binding.suggestionsChipGroup.visibility = visibility
        binding.suggestionsDivider.visibility = visibility
    }

    /**
     * The search item starts hidden and is revealed only by showResults. A maxWidth of 10000 lets
     * the expanded view take the toolbar's width.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.global_search_menu, menu)
        menu.findItem(R.id.globalSearch)?.also {
            searchMenuItem = it
            it.isVisible = false

            val searchView = it.actionView as SearchView
            searchView.maxWidth = 10000
            searchView.setIconifiedByDefault(true)

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Copies the submitted query into the search input and drops focus; returning true
                // marks the submit as handled.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    binding.searchInput.setText(query)
                    searchView.clearFocus()
                    return true
                }

                // Returning false leaves text changes to the search view's default handling.
                override fun onQueryTextChange(newText: String?): Boolean = false
            })

            it.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Both callbacks return true, so the action view may always expand and collapse.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean = true
            })
        }
    }

    /**
     * Each call adds another translations observer holding the captured isLoading value; the
     * fragment calls it once per view creation, with true.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        viewModel.translations.observe(viewLifecycleOwner) { setProgressVisible(isLoading) }
    }
}
