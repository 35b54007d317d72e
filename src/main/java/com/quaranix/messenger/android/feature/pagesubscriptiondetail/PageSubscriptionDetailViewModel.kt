package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import androidx.lifecycle.LiveData
import app.home.CallbackHandler
import androidx.lifecycle.SavedStateHandle
import app.result.PageResult
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.quaranix.bocconnect.engage.android.R
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import errors.ViewModelErrorHandler
import pc.BaseViewModel
import core.FeatureManager
import app.links.AnalyticsTracker
import domain.PageRepository
import kotlinx.coroutines.launch
import gg.AnalyticsEventRepository
import io.reactivex.rxjava3.core.Scheduler
import network.NetworkChecker
import com.quaranix.messenger.android.repository.Resource

class PageSubscriptionDetailViewModel(
  mainScheduler: Scheduler,
  private val errorHandler: ViewModelErrorHandler,
  private val pageRepository: PageRepository,
  private val analyticsEventRepository: AnalyticsEventRepository,
  private val dbDispatcher: CoroutineContext,
  val featureManager: FeatureManager,
  val networkChecker: NetworkChecker,
  val mixpanelManager: AnalyticsTracker,
  translationsRepository: TranslationsRepository,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(translationsRepository), CoroutineScope {

  /**
   * SupervisorJob keeps one failed refresh or tracking coroutine from cancelling the others.
   */
  private val viewModelJob = SupervisorJob()
  /**
   * Every coroutine launched from this scope runs on dbDispatcher.
   */
  override val coroutineContext: CoroutineContext
    get() = dbDispatcher + viewModelJob


  val pageItemId = savedStateHandle.get<String>("pageItemId") ?: ""

  /**
   * Collects only while observed. After the last observer leaves, collection stops after the
   * default timeout of 5 seconds.
   */
  val pageState = pageRepository
    .pageDetailFlow(pageItemId)
    .asLiveData()

  /**
   * The page for the page's screens; a page not stored (yet) arrives as a PageSuccess without page.
   */
  val pageResult: LiveData<PageResult> = pageState
    .map { PageResult.PageSuccess(it?.page) }

  /**
   * Whether the page offers its subscribe button: the user may follow pages and this page is one to follow.
   */
  val showSubscribeButton: LiveData<Boolean> = pageState
    .map { CallbackHandler(this, 20)(Resource.Success(it?.page)) as Boolean }

  val pageTitle = pageState
    .map { it?.page?.title }

  /**
   * A null state or page maps to false, so the page shows as not subscribed until it loads.
   */
  val pageSubscribed = pageState
    .map { it?.page?.isSubscribed == true }

  init {
    // Runs once per ViewModel instance, so a configuration change keeps the ViewModel and does not
    // start another refresh.
    launch { pageRepository.refreshPage(pageItemId) }
  }

  val autoSubscribedButtonText =
    translate(R.string.page_auto_subscribed_button)
  val unsubscribeButtonText =
    translate(R.string.page_unsubscribe_button)

  suspend fun trackPageView(startTime: Long, endTime: Long) {
    analyticsEventRepository.trackPageView(pageItemId, startTime, endTime)
  }

  /**
   * Subscribes to the stored page or ends its subscription; the page state then follows.
   */
  fun setSubscribed(subscribe: Boolean) {
    val page = pageState.value?.page ?: return
    launch { if (subscribe) pageRepository.subscribe(page) else pageRepository.unsubscribe(page) }
  }

  // Only records the view when the feature is enabled
  fun recordView(startTime: Long, endTime: Long) {
    if (featureManager.isAnalyticsEnabled()) {
      launch { analyticsEventRepository.trackPageView(pageItemId, startTime, endTime) }
    }
  }

}
