/*
 * Drives an article details screen. loadArticle posts an article id into translationMapData, and
 * articleMediator switches to the repository's LiveData for that id, ignoring repeats. Derived
 * LiveData for the translation, the title and the translation list are built from articleMediator
 * and compute only while observed. The view model is its own coroutine scope on a SupervisorJob
 * that onCleared cancels and replaces, and the init block starts a polling loop in that scope.
 * Permission flags arrive through the PlaybackHost callback and are posted to permissionLiveData.
 */
package com.quaranix.messenger.android.feature.home.news

import ag.BlogArticle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.news.BlogArticleMediator
import app.news.PermissionState
import app.news.PlaybackHost
import app.news.TranslationResult
import app.service.MediaPlaybackServiceStarter
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import gg.AnalyticsEventRepository
import repository.CommunityRepository
import gg.JitTranslationRepository
import data.LikesRepository
import com.quaranix.messenger.android.repository.Resource
import social.SocialReactionsRepository
import translations.TranslationsRepository
import gg.WidgetRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import errors.ViewModelErrorHandler
import logging.Logger
import pc.BaseViewModel
import core.FeatureManager
import app.links.AnalyticsTracker
import app.links.isTrue
import wf.AppsRepository
import wf.CommentableRepository
import wf.CommentsInteractor
import wf.NewsRepository
import domain.PageRepository
import storage.SharedPrefsStorage
import zf.ContactDao
import dao.NewsDao
import kotlin.coroutines.CoroutineContext
import news.NewsItem

class BlogArticleDetailsViewModel(
        private val newsRepository: NewsRepository,
        @JvmField val analyticsEventRepository: AnalyticsEventRepository,
        private val pageRepository: PageRepository,
        private val featureManager: FeatureManager,
        private val viewModelErrorHandler: ViewModelErrorHandler,
        contactDao: ContactDao,
        private val sharedPrefsStorage: SharedPrefsStorage,
        private val coroutineCtx: CoroutineContext,
        private val likesRepository: LikesRepository,
        private val commentsInteractor: CommentsInteractor,
        @JvmField val newsDao: NewsDao,
        private val mixpanelManager: AnalyticsTracker,
        private val commentableRepository: CommentableRepository,
        private val appsRepository: AppsRepository,
        private val communityRepository: CommunityRepository,
        private val translationsRepository: TranslationsRepository,
        private val widgetRepository: WidgetRepository,
        private val jitTranslationRepository: JitTranslationRepository,
        private val socialReactionsRepository: SocialReactionsRepository,
        @JvmField val mediaPlaybackServiceStarter: MediaPlaybackServiceStarter,
        savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope, PlaybackHost {
    /**
     * Each access combines the injected context with the current supervisorJob, so a launch after
     * onCleared uses the replacement job, and one failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(supervisorJob)
    var articleId: String? = null
    var loadJob: Job? = null
    var reloadJob: Job? = null
    /**
     * Comes from the screen's saved state and is passed to every getArticle call.
     */
    private val loadPerApp = savedStateHandle.get<Boolean>("loadPerApp").isTrue()
    /**
     * The item the screen was opened with; loadArticle falls back to its id when articleId is
     * unset.
     */
    private val newsItem = savedStateHandle.get<NewsItem>("newsItem")
    private var loadFlag: Boolean? = false
    private var supervisorJob: CompletableJob = SupervisorJob()
    private val cacheResponse: CompositeDisposable = CompositeDisposable()
    /**
     * Starts false, and refreshArticle posts a reload request only while it stays false.
     */
    private val stateLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val filterTextLiveData = MutableLiveData<String>().apply { value = "" }
    private val articleLiveData = MutableLiveData<BlogArticle>()
    private val communityMembersLiveData = MutableLiveData<Any?>()
    val errorLiveData = MediatorLiveData<Resource.Message?>()
    private val likedCommentsLiveData = MutableLiveData<Resource<List<String>>?>()
    /**
     * Starts with three empty strings, so observers get a value before any translation exists.
     */
    private val translationLiveData = MutableLiveData(TranslationResult("", "", ""))
    val translationResult: MutableLiveData<TranslationResult> = translationLiveData

    private val translationMapData = MutableLiveData<String>()

    /** The title of the page the article belongs to, once that page has been loaded. */
    val pageTitle = MutableLiveData<String>()
    /**
     * Posting "a" twice queries the repository once; posting "b" afterwards starts a new
     * getArticle call and stops observing the one for "a".
     */
    @JvmField val articleMediator: LiveData<Resource<BlogArticle>> =
        translationMapData.distinctUntilChanged().switchMap { newsRepository.getArticle(it, loadPerApp) }

    /**
     * The mediator is given this view model as its host.
     */
    val articleFlow: BlogArticleMediator = BlogArticleMediator(this)

    /**
     * Each article emission runs translateArticle again in a new liveData block.
     */
    private val articleTransMapper = articleMediator.switchMap { liveData { emit(translateArticle()) } }
    /**
     * Gives an empty string while the resource carries no article data.
     */
    private val filterTextTransMapper = articleMediator.distinctUntilChanged().map { it.data?.title.orEmpty() }
    private val visibleArticles = articleMediator.distinctUntilChanged().switchMap { filterTextLiveData }
    private val likesTransMapper = articleMediator.distinctUntilChanged().map { it.data?.translations.orEmpty() }

    private val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read once at construction, so a later preference change is not picked up.
     */
    private val shouldNotificationListener = sharedPrefsStorage.isNotificationListenerEnabled()

    val permissionLiveData = MutableLiveData<PermissionState>().apply { value = PermissionState(false, false) }
    private val noPermissionTextLiveData = liveString(R.string.shared_no_permission_subtitle)
    private val errorLiveData1 = MutableLiveData<Any?>()
    private val finishLiveData = MediatorLiveData<Any?>()

    init {
        // Kept in reloadJob so that onCleared can cancel the otherwise endless loop.
        reloadJob = launch { refreshArticle() }
    }

    override fun onCleared() {
        // The two jobs are cancelled explicitly, and cancelling the supervisor also stops every
        // other coroutine on this scope, such as publishItem's. A fresh SupervisorJob keeps the
        // scope usable, and clear disposes the Rx subscriptions while leaving the container
        // reusable.
        loadJob?.cancel()
        loadJob = null
        reloadJob?.cancel()
        reloadJob = null
        supervisorJob.cancel()
        supervisorJob = SupervisorJob()
        cacheResponse.clear()
    }

    override fun setPermissionFlags(canPublishBlogArticles: Boolean, canEditBlogArticles: Boolean) {
        // postValue allows calls from any thread; both flags travel together in one
        // PermissionState.
        permissionLiveData.postValue(PermissionState(canPublishBlogArticles, canEditBlogArticles))
    }

    private suspend fun translateArticle(): Any? {
        // Reads articleMediator's current value rather than the emitted one and returns null
        // without data; title, content, content language, existing translation language keys and
        // false are passed to translateContent.
        if (articleMediator.value?.data == null) return null
        val article = articleMediator.value?.data
        return appsRepository.translateContent(
            article?.title ?: "",
            article?.content ?: "",
            sharedPrefsStorage.contentLanguage,
            article?.translations?.map { it.languageKey } ?: emptyList(),
            false
        )
    }

    // Every minute, requests a reload while stateLiveData is false.
    private suspend fun refreshArticle() {
        while (true) {
            // The wait comes before the first check, so nothing is requested during the first
            // minute; delay is also where cancellation from onCleared ends the loop.
            delay(60_000)
            if (stateLiveData.value == false) {
                loadingLiveData.postValue(true)
                Logger.instance.log("RELOADING...")
            }
        }
    }

    /**
     * Loads the article set in articleId, or else the one the screen was opened with; nothing
     * happens while neither is known.
     */
    fun loadArticle() {
        // An id in articleId wins over newsItem's id; for example, articleId "x" loads "x" even if
        // newsItem holds "y".
        val id = articleId ?: newsItem?.id ?: return
        // Storing the id pins later calls to this article.
        articleId = id
        // postValue works off the main thread, but quick successive posts coalesce, so only the
        // last id may be delivered.
        translationMapData.postValue(id)
    }

    fun publishItem(targetType: TargetTypeEnum, targetId: String, senderId: String, isCalendar: Boolean, media: String?, item: BlogArticle) {
        // Runs on this scope and is cancelled if the screen is cleared first; no result or error
        // is reported back.
        launch {
            newsRepository.publishItem(item, media, targetType, targetId, senderId, isCalendar)
        }
    }
}
