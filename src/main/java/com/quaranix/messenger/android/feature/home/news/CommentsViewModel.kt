package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import comments.Commentable
import core.FeatureManager
import dao.FileDetailsDao
import dao.NewsDao
import defaults.emptyCommentable
import errors.ViewModelErrorHandler
import interactors.CommentableRepository
import interactors.CommentsInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import network.FileTransferManager
import network.FileUploader
import network.SubscriptionTopic
import network.WebSocketSubscriptionManager
import persistence.AttachmentDaoWrapper
import persistence.CommentDaoWrapper
import app.comment.ContactRepository
import app.comment.TimelineRepository
import repositories.CommentRepository
import repositories.JitTranslationRepository
import repositories.SocialReactionsRepository
import translations.TranslationsRepository
import storage.SharedPrefsStorage
import upload.FileUploadViewModel
import app.links.AnalyticsTracker
import app.links.FileHelper
import app.links.Uniqizer
import app.links.UserColorHelper
import wiki.WikiAppRepository

/**
 * Adds comment state to FileUploadViewModel. The fragment feeds it through commentSource, and all
 * the lists and counts below derive from that one source.
 */
class CommentsViewModel(
    val errorHandler: ViewModelErrorHandler,
    uniqizer: Uniqizer,
    fileUploader: FileUploader,
    fileTransferManager: FileTransferManager,
    contactUtils: UserColorHelper,
    dispatcher: CoroutineContext,
    val uiContext: CoroutineContext,
    val webSocketSubscriptionManager: WebSocketSubscriptionManager,
    val featureManager: FeatureManager,
    val sharedPrefsStorage: SharedPrefsStorage,
    val commentsInteractor: CommentsInteractor,
    val likesRepository: CommentRepository,
    val contactRepository: ContactRepository,
    val attachmentDaoWrapper: AttachmentDaoWrapper,
    val commentDaoWrapper: CommentDaoWrapper,
    val timelineRepository: TimelineRepository,
    val newsDao: NewsDao,
    val wikiAppRepository: WikiAppRepository,
    val fileDetailsDao: FileDetailsDao,
    translationsRepository: TranslationsRepository,
    val mixpanelManager: AnalyticsTracker,
    val commentableRepository: CommentableRepository,
    fileHelper: FileHelper,
    val jitTranslationRepository: JitTranslationRepository,
    val socialReactionsRepository: SocialReactionsRepository,
) : FileUploadViewModel(uniqizer, fileUploader, attachmentDaoWrapper, dispatcher, translationsRepository, fileHelper) {

    /**
     * Starts as emptyCommentable, so the derived maps never receive null.
     */
    val commentSource = MutableLiveData<Commentable>().apply { value = emptyCommentable() }
    /**
     * distinctUntilChanged keeps an equal commentable from re-emitting its lists.
     */
    val topLevelComments: LiveData<List<Comment>> = commentSource.distinctUntilChanged().map { it.topLevelComments }
    val replyComments: LiveData<List<Comment>> = commentSource.distinctUntilChanged().map { it.replyComments }

    val loadingState = MutableLiveData(false)
    val commentsEnabled = MutableLiveData(true)
    val sendingState = MutableLiveData(false)
    val hasMoreComments: LiveData<Boolean> = commentSource.distinctUntilChanged().map { it.hasMoreComments }
    val commentCount: LiveData<Int>
    val likeCount: LiveData<PagedList<Comment>>

    init {
        // Both lists below follow the id of the current commentable
        val commentableId = commentSource.map { it.id }
        // switchMap drops the previous id's query and observes only the current one.
        commentCount = commentableId.distinctUntilChanged().switchMap { commentDaoWrapper.countComments(it) }
        likeCount = commentableId.distinctUntilChanged().switchMap { commentDaoWrapper.pagedComments(it) }
    }

    val errorMessage = MutableLiveData<String>()

    /**
     * LinkedHashMap keeps insertion order, so observers are removed in the order they were stored.
     */
    private val pendingObservers = LinkedHashMap<SubscriptionTopic, Observer<in Any>>()

    override fun onCleared() {
        super.onCleared()
        pendingObservers.forEach { (key, value) ->
            webSocketSubscriptionManager.subscribe(key).removeObserver(value)
        }
        // Emptying the map means a second call finds nothing left to remove.
        pendingObservers.clear()
    }

    val lockedMessage = messageLiveData(R.string.shared_commenting_locked)
    val somethingWentWrongMessage = messageLiveData(R.string.shared_something_went_wrong)

    fun updateReaction(
        itemId: String,
        targetType: TargetTypeEnum,
        senderId: String,
        reactionCount: Int,
        selected: Boolean,
        reactionType: String?,
        reactions: List<String>?
    ) {
        // The repository takes its arguments in a different order than this method: targetType
        // comes before itemId, and reactionType before reactionCount.
        launch {
            socialReactionsRepository.updateReaction(
                targetType,
                itemId,
                senderId,
                selected,
                reactionType,
                reactionCount,
                reactions,
            )
        }
    }
}
