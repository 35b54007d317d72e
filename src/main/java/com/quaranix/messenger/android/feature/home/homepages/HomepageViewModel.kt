package com.quaranix.messenger.android.feature.home.homepages

import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import errors.ViewModelErrorHandler
import interactor.HomepageInteractor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class HomepageViewModel(
    private val homepageInteractor: HomepageInteractor,
    private val dbDispatcher: CoroutineContext,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    val homepages = t0_2<List<HomepageResponse>>(emptyList())
    val loading = t0_2(false)
    val toolbarTitle = t0_2<String>()

    /**
     * The id of the homepage shown, null until one is loaded.
     */
    var homepageId: String? = null
        private set

    fun loadHomepages() {
        loading.m(true)
        viewModelScope.launch {
            try {
                homepages.m(withContext(dbDispatcher) { homepageInteractor.homepages() })
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.m(false)
        }
    }

    fun loadHomepage(slug: String) {
        loading.m(true)
        viewModelScope.launch {
            try {
                val homepage = withContext(dbDispatcher) { homepageInteractor.homepage(slug) }
                homepageId = homepage.id
                toolbarTitle.m(homepage.name)
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.m(false)
        }
    }
}
