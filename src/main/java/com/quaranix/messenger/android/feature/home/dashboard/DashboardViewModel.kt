package com.quaranix.messenger.android.feature.home.dashboard

import androidx.annotation.StringRes
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import app.domain.UserRepository
import dashboard.loadWelcomeState
import dashboard.openSurveysAction
import data.SurveyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pc.BaseViewModel
import session.SessionStore
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class DashboardViewModel(
    val userRepository: UserRepository,
    val sessionStore: SessionStore,
    val surveyRepository: SurveyRepository,
    private val dbDispatcher: CoroutineContext,
    private val translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    val uiState = MutableStateFlow(DashboardUiState())

    /**
     * The survey page to open, once its sign-in token is fetched.
     */
    val surveyUrl = t0_2<String>()

    init {
        viewModelScope.launch(dbDispatcher) { loadWelcomeState(this@DashboardViewModel) }
    }

    fun openSurveys() {
        viewModelScope.launch(dbDispatcher) { openSurveysAction(this@DashboardViewModel, surveyUrl) }
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        translationsRepository.getString(resId, *formatArgs)
}
