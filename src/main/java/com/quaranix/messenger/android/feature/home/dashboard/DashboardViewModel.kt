package com.quaranix.messenger.android.feature.home.dashboard

import androidx.annotation.StringRes
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import app.domain.UserRepository
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType
import dashboard.loadWelcomeState
import dashboard.openSurveysAction
import data.SurveyRepository
import domain.PageRepository
import errors.ViewModelErrorHandler
import interactor.HomepageInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pc.BaseViewModel
import repository.CommunityRepository
import session.SessionStore
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class DashboardViewModel(
    val userRepository: UserRepository,
    val sessionStore: SessionStore,
    val surveyRepository: SurveyRepository,
    private val homepageInteractor: HomepageInteractor,
    private val communityRepository: CommunityRepository,
    private val pageRepository: PageRepository,
    private val errorHandler: ViewModelErrorHandler,
    private val dbDispatcher: CoroutineContext,
    private val translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    val uiState = MutableStateFlow(DashboardUiState())

    /**
     * The network's homepages; null until they are loaded.
     */
    val homepages = MutableStateFlow<List<HomepageResponse>?>(null)

    /**
     * The communities the user is a member of; null until they are loaded.
     */
    val communities = MutableStateFlow<List<Community>?>(null)

    /**
     * The pages the user subscribed to; null until they are loaded.
     */
    val pages = MutableStateFlow<List<Page>?>(null)

    /**
     * The survey page to open, once its sign-in token is fetched.
     */
    val surveyUrl = t0_2<String>()

    init {
        viewModelScope.launch(dbDispatcher) { loadWelcomeState(this@DashboardViewModel) }
        loadContent()
    }

    /**
     * Loads the homepages and the first communities and pages of the user's lists; when that
     * fails, the lists keep what they showed and the error is shown.
     */
    private fun loadContent() {
        viewModelScope.launch(dbDispatcher) {
            try {
                homepages.value = homepageInteractor.homepages()
                communities.value = communityRepository.fetchCommunities(CommunityLocalType.MY_COMMUNITIES, 0, LIST_SIZE)
                pages.value = pageRepository.fetchPages(PageLocalType.SUBSCRIBED, 0, LIST_SIZE)
            } catch (e: Exception) {
                if (!e.isCancellation) {
                    errorHandler.handle(e)
                }
            }
        }
    }

    fun openSurveys() {
        viewModelScope.launch(dbDispatcher) { openSurveysAction(this@DashboardViewModel, surveyUrl) }
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        translationsRepository.getString(resId, *formatArgs)

    companion object {
        /** How many communities and pages the dashboard shows at most. */
        const val LIST_SIZE = 5
    }
}
