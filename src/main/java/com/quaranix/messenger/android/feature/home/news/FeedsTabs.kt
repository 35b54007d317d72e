package com.quaranix.messenger.android.feature.home.news

import com.quaranix.messenger.android.io.model.receive.AppResponse
import core.FeatureManager

/**
 * The personal feed: the dashboard, the timeline where the network has one, then the news of every
 * blog the user follows.
 */
internal fun FeedsViewModel.loadFeedTabs(feedTabs: ArrayList<AppResponse>, featureManager: FeatureManager) {
    feedTabs.add(AppResponse(type = "dashboard", active = true))
    if (featureManager.isTimelineEnabled()) {
        feedTabs.add(AppResponse(type = "timeline", active = true, senderId = senderId))
    }
    feedTabs.add(AppResponse(type = "blog", active = true, senderId = senderId))
    showTabs(feedTabs)
}

/**
 * A page's, community's or colleague's wall: its timeline, then each of its apps that has a feed,
 * in the sender's order, and when it has apps without a feed, the tab listing all its apps. When
 * the apps cannot be loaded the timeline is shown alone.
 */
internal suspend fun FeedsViewModel.loadTimelineTabs() {
    val feedTabs = arrayListOf(AppResponse(type = "timeline", active = true, senderId = senderId))
    val apps = runCatching { appsRepository.getApps(senderId) }.getOrDefault(emptyList())
    apps.filter { it.key != "timeline" && it.key in FeedsViewModel.feedTypes }
        .mapTo(feedTabs) { it.copy(type = it.key, active = true) }
    if (apps.any { it.key !in FeedsViewModel.feedTypes }) {
        feedTabs.add(AppResponse(type = "apps", active = true, senderId = senderId))
    }
    showTabs(feedTabs)
}

/**
 * The news screen: the stories where the timeline is on, then the news.
 */
internal fun FeedsViewModel.loadStoriesTabs(feedTabs: ArrayList<AppResponse>, featureManager: FeatureManager) {
    if (featureManager.isTimelineEnabled()) {
        feedTabs.add(AppResponse(type = "stories", active = true, senderId = senderId))
    }
    feedTabs.add(AppResponse(type = "blog", active = true, senderId = senderId))
    showTabs(feedTabs)
}

private fun FeedsViewModel.showTabs(feedTabs: List<AppResponse>) {
    hasMultipleTabs.postValue(feedTabs.size >= 2)
    tabItems.postValue(feedTabs)
}
