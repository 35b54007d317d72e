package com.quaranix.messenger.android.feature.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import translations.TranslationsRepository
import app.search.GlobalSearchRepository
import app.links.AnalyticsTracker
import app.links.SafeMediatorLiveData
import app.globalsearch.GlobalSearchTranslations
import pc.BaseViewModel
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchGroupedUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchTypeChip
import com.quaranix.messenger.android.feature.globalsearch.model.SuggestionsState
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchTranslationsUiModel
import com.quaranix.messenger.android.repository.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class GlobalSearchViewModel @Inject constructor(
    val translationRepository: TranslationsRepository,
    private val globalSearchRepository: GlobalSearchRepository,
    val distributionTrackingUseCase: AnalyticsTracker,
) : BaseViewModel(translationRepository), CoroutineScope {


    /**
     * Coroutines launched here use viewModelScope's context and are cancelled when the ViewModel
     * is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    private var job: Job? = null

    val groupedResultsLiveData = MutableLiveData<Resource<List<GlobalSearchGroupedUiModel>>>()
    val selectedFilterLiveData = MutableLiveData(GlobalSearchType.EVERYTHING)
    /**
     * Repeated selections of the same filter are not re-emitted.
     */
    val filterState = selectedFilterLiveData.distinctUntilChanged()

    val queryLiveData = MutableLiveData<String>()
    val searchTrigger = SafeMediatorLiveData<Boolean>()

    /**
     * Results are rebuilt only when grouped results change. Any non-success resource yields an
     * empty list.
     */
    val results: LiveData<List<Any>> = groupedResultsLiveData.switchMap { resource ->
        liveData<List<Any>> {
            if (resource is Resource.Success) {
                val groups = resource.data
                // The counts and the flattened list are taken in group order. For example, groups
                // of 2 and 3 items give itemCount 5 and a five-item list.
                val itemCount = groups.sumOf { it.data.size }
                val items = groups.fold(ArrayList<Any>()) { acc, uiModel ->
                    acc.addAll(uiModel.data)
                    acc
                }

                // The filter is read when results arrive, not observed, so changing only the
                // filter does not rebuild this list. The filter starts as EVERYTHING.
                emit(buildResults(itemCount, groups.size, items, selectedFilterLiveData.value!!))
            } else {
                emit(emptyList())
            }
        }
    }

    val title = translationRepository.getString(R.string.global_search_title)

    /**
     * The screen's texts; the screen adds the translations it shows as sources.
     */
    val translations = MediatorLiveData<GlobalSearchTranslations>()

    /**
     * One filter chip per type, labelled with its translated name; the chip of the filter selected
     * when the list is built starts checked.
     */
    val searchTypes: LiveData<List<GlobalSearchTypeChip>> = MutableLiveData(
        GlobalSearchType.values().map { type ->
            GlobalSearchTypeChip(type, translationRepository.getString(type.title), type == selectedFilterLiveData.value)
        }
    )

    /**
     * A search that found nothing shows the "term did not match" hint; the backend sends no
     * suggestions, so their list stays empty.
     */
    val suggestionsState: LiveData<SuggestionsState> = groupedResultsLiveData.map { resource ->
        val termNotMatched = resource is Resource.Success && resource.data.isEmpty()
        SuggestionsState(if (termNotMatched) emptyList() else null, termNotMatched)
    }

    val isLoading = MutableLiveData(false)

    /**
     * Searches for term among the entities of type through the repository. A new search cancels
     * the one still running, so only the latest term's results arrive.
     */
    fun search(term: String, type: GlobalSearchType) {
        queryLiveData.value = term
        selectedFilterLiveData.value = type
        job?.cancel()
        job = launch {
            isLoading.value = true
            groupedResultsLiveData.value = Resource.Loading()
            groupedResultsLiveData.value = try {
                Resource.Success(globalSearchRepository.search(term, type))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                Resource.Error(exception)
            }
            isLoading.value = false
        }
    }

    // region Convenience Functions
    private companion object {


        /**
         * Prepares a list for the list adapter: a [GlobalSearchTranslationsUiModel] header,
         * followed by [data], followed by a [GlobalSearchEntityUiModel.Footer] when there are more than three groups.
         *
         * @param totalItemSize the total number of result items.
         * @param totalGroupSize the total number of sections.
         * @param data the content of the list.
         * @param filter the [GlobalSearchType] passed to the footer.
         *
         * @return the finished list for the adapter
         */
        private fun buildResults(totalItemSize: Int, totalGroupSize: Int, data: List<Any>, filter: GlobalSearchType) = arrayListOf<Any>().apply {
            // The header is always added, even when there are no items.
            add(GlobalSearchTranslationsUiModel(totalItemSize, totalGroupSize)) // Section Item
            addAll(data)  // Content
            // For example, four groups get a footer and three do not.
            if (totalGroupSize > 3) {
                add(GlobalSearchEntityUiModel.Footer(filter)) // Footer Item
            }
        }
    }
    // endregion

}
