/*
 * Decides which tabs a feed screen shows from values in the saved state, picking a loader by feed
 * type as soon as the view model is built. Most feed types load their tabs in a coroutine. The
 * combined profile and notifications cases fill tabItems at once on the calling thread. Its
 * coroutines run in viewModelScope's context, so they are cancelled when the view model is
 * cleared.
 */
package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.AppResponse
import app.links.AnalyticsTracker
import app.links.SingleEventLiveData
import core.FeatureManager
import translations.TranslationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.news.FeedType as TimelineScope
import repository.HomepageRepository
import wf.AppsRepository
import tabs.FeedTab
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class FeedsViewModel @Inject constructor(
    val featureManager: FeatureManager,
    dbDispatcher: CoroutineContext,
    val homepageRepository: HomepageRepository,
    val appsRepository: AppsRepository,
    translationsRepository: TranslationsRepository,
    private val mixpanelManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {
    /**
     * An absent sender id becomes an empty string, and that empty id is what the profile tabs
     * below carry.
     */
    val senderId: String = savedStateHandle["senderId"] ?: ""
    private val senderName: String? = savedStateHandle["senderName"]
    private val senderAvatar: String? = savedStateHandle["senderAvatar"]
    /**
     * A missing feed type falls back to the personal timeline, so a screen opened without it loads
     * feed tabs.
     */
    private val feedType: TimelineScope = savedStateHandle["feedType"] ?: TimelineScope.PERSONAL_TIMELINE
    private val selectedFeedTab: FeedTab? = savedStateHandle["selectedFeedTab"]
    val appId: String? = savedStateHandle["appId"]
    val rootFolderId: String? = savedStateHandle["rootFolderId"]

    val hasMultipleTabs = SingleEventLiveData<Boolean>()
    val tabItems = SingleEventLiveData<List<AppResponse>>()

    /**
     * This block runs before the title properties declared after it are initialised, so it must
     * not read them.
     */
    init {
        val feedTabs = arrayListOf<AppResponse>()

        when (feedType) {
            // launch(dbDispatcher) keeps the scope's job but runs the loader on dbDispatcher
            // instead of the scope's own dispatcher.
            TimelineScope.PERSONAL_TIMELINE -> launch(dbDispatcher) { loadFeedTabs(feedTabs, featureManager) }
            TimelineScope.WALL, TimelineScope.COMMUNITY_TIMELINE, TimelineScope.USER_TIMELINE -> launch(dbDispatcher) { loadTimelineTabs() }
            TimelineScope.COMBINED_PROFILE -> {
                if (featureManager.isTimelineEnabled())
                    // Added first so the timeline tab comes before the profile tab when the
                    // feature is on.
                    feedTabs.add(AppResponse(type = "timeline", active = true, senderId = senderId))
                feedTabs.add(AppResponse(type = "user_profile", active = true, senderId = senderId))
                // With the timeline feature on there are two tabs, so this is true; otherwise
                // only the profile tab exists and it is false.
                hasMultipleTabs.value = feedTabs.size >= 2
                tabItems.value = feedTabs
            }
            // Unlike the other loaders, this one keeps the scope's own dispatcher.
            TimelineScope.NEWS -> launch { loadStoriesTabs(feedTabs, featureManager) }
            // Notifications get one tab, and hasMultipleTabs is not set in this case.
            TimelineScope.NOTIFICATIONS -> tabItems.value = listOf(AppResponse(type = "notifications"))
            // the scope declared fourth also loads the timeline tabs
            else -> if (feedType.ordinal == 3) launch(dbDispatcher) { loadTimelineTabs() }
        }
    }

    val homeTitle = translationsRepository.string(R.string.tab_home_title)
    val timelineTitle = translationsRepository.liveString(R.string.timeline_title)
    val storiesTitle = translationsRepository.liveString(R.string.tab_stories_title)
    val newsTitle = translationsRepository.liveString(R.string.news_title)

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    companion object {
        /**
         * A mutable list in the companion object is shared by every instance, so a change made by
         * one caller is seen by all.
         */
        val feedTypes = mutableListOf(
            "timeline",
            "blog",
            "file-library",
            "wiki",
            "content"
        )
    }

}
