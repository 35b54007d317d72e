package com.quaranix.messenger.android.feature.home.homepages

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import app.homepage.HomepageReloadJob
import app.homepage.LoadSenderItemJob
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import data.SenderRepository
import errors.ViewModelErrorHandler
import interactor.HomepageInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository
import widgetmodel.WidgetItem
import kotlin.coroutines.CoroutineContext

/**
 * The homepages list, and the homepage shown with its widgets and hero teasers. Coroutines it
 * launches end when it is cleared.
 */
class HomepageViewModel(
    private val homepageInteractor: HomepageInteractor,
    val senderRepository: SenderRepository,
    private val dbDispatcher: CoroutineContext,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val repository: HomepageInteractor
        get() = homepageInteractor

    val homepages = MediatorLiveData<List<HomepageResponse>>().apply { value = emptyList() }
    val loading = t0_2(false)
    val toolbarTitle = t0_2<String>()

    /**
     * The shown homepage as a sender; once it is there, the screen shows the homepage's widgets.
     */
    val senderItem = t0_2<SenderItemResponse>()

    val isRefreshing = t0_2(false)
    val homepageWidgets = t0_2<List<WidgetItem>>()
    val heroTeasers = t0_2<List<HeroTeaserSlide>>()

    /**
     * The latest error of loading the widgets or of an action on one, for the screen to show.
     */
    val errorEvent = t0_2<Exception>()

    /**
     * The id of the homepage shown, null until one is loaded.
     */
    var homepageId: String? = null
        private set

    /**
     * The shown homepage's configuration; until it is loaded, the defaults.
     */
    var featureConfig = HomepageResponse.Config()
        private set

    /**
     * Whether the homepage is on screen; errors of reloads while it is not are not shown.
     */
    var isActive = true
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun loadHomepages() {
        loading.m(true)
        viewModelScope.launch {
            try {
                homepages.value = withContext(dbDispatcher) { homepageInteractor.homepages() }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorHandler.handle(e)
            }
            loading.m(false)
        }
    }

    /**
     * Loads the homepage and the homepage as a sender, then its widgets and hero teasers.
     */
    fun loadHomepage(slug: String) {
        loading.m(true)
        viewModelScope.launch {
            try {
                val homepage = withContext(dbDispatcher) { homepageInteractor.homepage(slug) }
                homepageId = homepage.id
                featureConfig = homepage.config
                toolbarTitle.m(homepage.name)
                LoadSenderItemJob(this@HomepageViewModel, homepage.id).load()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorHandler.handle(e)
            }
            loading.m(false)
            HomepageReloadJob(this@HomepageViewModel, 0L).load()
        }
    }
}
