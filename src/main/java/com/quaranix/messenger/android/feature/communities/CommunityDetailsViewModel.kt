package com.quaranix.messenger.android.feature.communities

import androidx.lifecycle.SavedStateHandle
import com.quaranix.bocconnect.engage.android.R
import androidx.lifecycle.t0_2
import communities.CommunityObserver
import communities.communityStatus
import communities.leaveCommunity
import communities.updateCommunity
import com.quaranix.messenger.android.io.persistence.data.Community
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import network.NetworkChecker
import pc.BaseViewModel
import repository.CommunityRepository
import repository.CommunityStatus
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class CommunityDetailsViewModel(
    val repository: CommunityRepository,
    private val dbDispatcher: CoroutineContext,
    val errorHandler: ViewModelErrorHandler,
    val networkChecker: NetworkChecker,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    private val viewModelJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + viewModelJob

    val communityId: String = savedStateHandle.get<String>("communityId") ?: ""

    val communityData = t0_2<Community?>()
    val statusData = t0_2<CommunityStatus>()
    val navigationData = t0_2<NavigationEvent>()
    val progressData = t0_2(false)

    /**
     * The join button's label while the user's request to join waits for an answer.
     */
    val requestedLabel = liveString(R.string.community_requested_button)

    init {
        refresh()
    }

    fun refresh() {
        launch {
            try {
                CommunityObserver(this@CommunityDetailsViewModel, 1).invoke(repository.fetchDetails(communityId))
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
        }
    }

    /**
     * Asks whether the user's membership changed meanwhile; a rejected request is shown, a
     * non-member leaves the screen.
     */
    fun checkStatus() {
        val community = communityData.value ?: return
        launch { communityStatus(this@CommunityDetailsViewModel, community) }
    }

    fun join() {
        progressData.m(true)
        launch {
            try {
                communityData.j(repository.joinCommunity(communityId))
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            progressData.j(false)
        }
    }

    fun leave() {
        progressData.m(true)
        launch {
            leaveCommunity(this@CommunityDetailsViewModel, communityId)
            refresh()
        }
    }

    fun save(community: Community) {
        launch {
            updateCommunity(this@CommunityDetailsViewModel, community)
            refresh()
        }
    }

    /**
     * Reports that the user opened the community; an endTime of 0 marks a view still going on.
     */
    suspend fun trackCommunityView(endTime: Long) {
        repository.trackView(communityId, System.currentTimeMillis(), endTime)
    }

    override fun onCleared() {
        cancel()
    }
}
