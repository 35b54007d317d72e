/*
 * Loads the launchpad links and their list translations, and reports launchpad screen views and
 * link clicks to an analytics tracker. Construction starts two coroutines in viewModelScope: one
 * fills the translations flow, and the other fetches the links on the IO dispatcher and clears the
 * loading flag when done. trackLinkClick classifies a clicked URL against the stored server host
 * and sends the result as one event.
 */
package com.quaranix.messenger.android.feature.launchpad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.links.AnalyticsTracker
import analytics.isBlogUrl
import analytics.isBlogViewUrl
import analytics.isContentAppUrl
import analytics.isEventUrl
import analytics.isFileLibraryPageUrl
import analytics.isFileUrl
import analytics.isHomeUrl
import analytics.isPageTimelineOrBlogUrl
import analytics.isProfileUrl
import analytics.isSameHost
import analytics.isTimelineItemUrl
import analytics.isWikiListViewUrl
import analytics.isWorkspaceFileLibraryUrl
import analytics.isWorkspaceTimelineOrBlogUrl

import com.quaranix.messenger.android.io.model.receive.LaunchpadLink

import translations.TranslationsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.launchpad.LaunchpadListTranslationsUiModel
import app.launchpad.LaunchpadRepository
import launchpad.LaunchpadRepositoryImpl

import storage.SharedPrefsStorage

import app.util.toJSONObject as toStringStringMap

import kotlin.coroutines.CoroutineContext

class LaunchpadViewModel(
    private val coroutineCtx: CoroutineContext,
    launchpadRepository: LaunchpadRepositoryImpl,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val mixpanelManager: AnalyticsTracker,
    private val translationsRepository: TranslationsRepository
) : ViewModel(), CoroutineScope {

    /**
     * Kept as the LaunchpadRepository interface, although the constructor takes the
     * implementation.
     */
    private val launchpadRepository: LaunchpadRepository = launchpadRepository

    private val mutableLinks = MutableStateFlow<List<LaunchpadLink>>(emptyList())
    val links: StateFlow<List<LaunchpadLink>> = mutableLinks
    /**
     * True from construction until the link fetch returns.
     */
    val loading = MutableLiveData(false)
    private val job = Job()

    private val mutableTranslations = MutableStateFlow(LaunchpadListTranslationsUiModel("", "", ""))
    val translations: StateFlow<LaunchpadListTranslationsUiModel> = mutableTranslations
    /**
     * Joins the injected context with this model's own job for launches made through the
     * CoroutineScope interface; init uses viewModelScope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    init {
        viewModelScope.launch {
            mutableTranslations.value = translationsRepository.getLaunchpadTranslations()
        }
        // Set synchronously before the fetch starts, so observers see true from the start.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            mutableLinks.value = launchpadRepository.fetchLinks()
            // Uses postValue because this runs on an IO thread, where MutableLiveData.setValue
            // would throw.
            loading.postValue(false)
        }
    }

    fun trackScreenView(labelLaunchpad: String) {
        mixpanelManager.trackScreenView(labelLaunchpad)
    }

    // Reports a launchpad link click together with the detected content type of its URL.
    fun trackLinkClick(
        context: String,
        link: LaunchpadLink,
        category: String
    ) {
        val hostname = sharedPrefsStorage.serverHost
        // Compares against serverHost as read at click time: the same host gives internal, and any
        // other host gives external.
        val source = if (link.url.isSameHost(hostname)) "internal" else "external"

        // link.url must be non-null, because on null the let is skipped and the !! throws
        // NullPointerException.
        val (nativeSupport, contentType) = link.url?.let {
            val domain = sharedPrefsStorage.serverHost
            // The first passing test wins, so the branch order decides the label when a URL passes
            // several tests; for example, a URL passing both isBlogViewUrl and isBlogUrl is
            // reported as Blog article.
            val result = when {
                // A URL on another host gets nativeSupport false and an empty contentType, as does
                // a same-host URL that no test matches.
                !it.isSameHost(domain) -> Pair(false, "")
                it.isBlogViewUrl() -> Pair(true, "Blog article")
                it.isBlogUrl() -> Pair(true, "Blog App")
                it.isWikiListViewUrl(domain) -> Pair(true, "Wiki article")
                it.isContentAppUrl(domain) -> Pair(true, "Content app")
                it.isProfileUrl() -> Pair(true, "User profile")
                it.isTimelineItemUrl(domain) -> Pair(true, "Timeline post")
                it.isPageTimelineOrBlogUrl(domain) -> Pair(true, "Page")
                it.isWorkspaceTimelineOrBlogUrl(domain) -> Pair(
                    true,
                    "Community"
                )
                it.isEventUrl(domain) -> Pair(true, "Event")
                it.isFileUrl(domain) -> Pair(true, "File")
                it.isHomeUrl(domain) -> Pair(true, "Homepage")
                it.isFileLibraryPageUrl(domain) -> Pair(
                    true,
                    "Page Document app"
                )
                it.isWorkspaceFileLibraryUrl(domain) -> Pair(
                    true,
                    "Community Document app"
                )
                else -> Pair(false, "")
            }
            Pair(result.first, result.second)
        }!!

        // category fills both sectionName and categoryType, and nativeSupport is sent as the text
        // true or false.
        mixpanelManager.trackEvent(
            "click_launchpad_link",
            mapOf(
                "sectionName" to category,
                "categoryType" to category,
                "source" to source,
                "contentType" to contentType,
                "context" to context,
                "nativeSupport" to nativeSupport.toString()
            ).toStringStringMap()
        )
    }
}
