/*
 * Holds the state behind the comments screen for one commentable at a time, which is set through
 * commentSource. From that source come the top-level and reply comments and the has-more flag.
 * Keyed by the commentable's id, it also gives the stored comment count and a paged list of stored
 * comments that loads more when its end is reached. Comments are sent through commentsInteractor
 * and then stored. Live comment and reaction updates arrive over websocket topics into
 * commentsLive, and applyLiveUpdate writes them back to storage. Observers kept in
 * pendingObservers are detached from their topics in onCleared.
 */
package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.LiveData
import app.feed.model.TypedWebSocketResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import comments.Commentable
import core.FeatureManager
import dao.FileDetailsDao
import dao.NewsDao
import defaults.emptyCommentable
import errors.ViewModelErrorHandler
import wf.CommentableRepository
import wf.CommentsInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import filetransfer.FileTransferManager
import app.realtime.FileUploader
import app.realtime.SocketTopic as SubscriptionTopic
import app.realtime.CommentTopic
import app.realtime.LikeCommentTopic
import app.news.CommentsSubscribeLambda
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import app.realtime.WebSocketSubscriptionManager
import app.comment.UploadRepository
import persistence.CommentDaoWrapper
import app.comment.ContactRepository
import app.comment.TimelineRepository
import repository.CommentRepository
import gg.JitTranslationRepository
import social.SocialReactionsRepository
import social.updateReaction
import translations.TranslationsRepository
import storage.SharedPrefsStorage
import app.home.ResolvedAttachments
import app.links.AnalyticsTracker
import app.links.FileHelper
import app.links.Uniqizer
import app.links.UserColorHelper
import data.WikiRepository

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
    val attachmentDaoWrapper: UploadRepository,
    val commentDaoWrapper: CommentDaoWrapper,
    val timelineRepository: TimelineRepository,
    val newsDao: NewsDao,
    val wikiAppRepository: WikiRepository,
    val fileDetailsDao: FileDetailsDao,
    translationsRepository: TranslationsRepository,
    val mixpanelManager: AnalyticsTracker,
    val commentableRepository: CommentableRepository,
    fileHelper: FileHelper,
    val jitTranslationRepository: JitTranslationRepository,
    val socialReactionsRepository: SocialReactionsRepository,
) : ResolvedAttachments(uniqizer, fileUploader, attachmentDaoWrapper, dispatcher, translationsRepository, fileHelper) {

    /**
     * Starts empty. The fragment's currentCommentable setter puts each new item here, and every
     * list below follows it.
     */
    val commentSource = MutableLiveData<Commentable>().apply { value = emptyCommentable() }
    /**
     * distinctUntilChanged stops an equal commentable, set again, from emitting its lists once
     * more.
     */
    val topLevelComments: LiveData<List<Comment>> = commentSource.distinctUntilChanged().map { it.topLevelComments }
    val replyComments: LiveData<List<Comment>> = commentSource.distinctUntilChanged().map { it.replyComments }

    /**
     * While true, the fragment locks the form; the fragment sets it to false for each new
     * commentable.
     */
    val loadingState = MutableLiveData(false)
    /**
     * Starts as true; the fragment shows the form only while this is true.
     */
    val commentsEnabled = MutableLiveData(true)
    val sendingState = MutableLiveData(false)
    val hasMoreComments: LiveData<Boolean> = commentSource.distinctUntilChanged().map { it.hasMoreComments }
    val commentCount: LiveData<Int>
    val likeCount: LiveData<PagedList<Comment>>

    /** The end of the stored comments fetches the next page of them. */
    private val commentsAtEnd = object : PagedList.BoundaryCallback<Comment>() {
        // Called when the paged list reaches its last stored comment; the comments after it are
        // loaded in this view model's scope.
        override fun onItemAtEndLoaded(itemAtEnd: Comment) {
            launch { commentableRepository.loadAfter(itemAtEnd) }
        }
    }

    init {
        // Both lists below follow the id of the current commentable
        val commentableId = commentSource.map { it.id }
        // Keyed by id, not by the whole commentable. A new object for the same item, for example
        // with a changed comment list, keeps the same count query and paged list instead of
        // restarting them.
        commentCount = commentableId.distinctUntilChanged().switchMap { commentDaoWrapper.countComments(it) }
        // Each new paged list gets the same boundary callback, so paging follows whichever item is
        // current.
        likeCount = commentableId.distinctUntilChanged().switchMap { commentDaoWrapper.pagedComments(it, commentsAtEnd) }
    }

    /**
     * False while no page has loaded (null) or the list is empty.
     */
    fun hasLikes(): Boolean = !likeCount.value.isNullOrEmpty()

    val errorMessage = MutableLiveData<String>()
    /**
     * The last real-time update of the comments that arrived over the socket.
     */
    val commentsLive = MutableLiveData<TypedWebSocketResponse>()

    /**
     * Keyed by topic in insertion order. onCleared and commentSubscriptions both work on this same
     * map.
     */
    @JvmField
    val pendingObservers = LinkedHashMap<SubscriptionTopic, Observer<in Any>>()

    /**
     * The same observers, which the screen pauses while the user is in another app.
     */
    val commentSubscriptions = CommentSubscriptions(webSocketSubscriptionManager, pendingObservers)

    override fun onCleared() {
        super.onCleared()
        // Detaches each kept observer from what subscribe returns for its topic; after the loop
        // the map is emptied.
        pendingObservers.forEach { (key, value) ->
            webSocketSubscriptionManager.subscribe(key).removeObserver(value)
        }
        pendingObservers.clear()
    }

    /**
     * The fragment toasts each value of lockedMessage and reads the current value of
     * somethingWentWrongMessage when navigation fails.
     */
    val lockedMessage = translate(R.string.shared_commenting_locked)
    val somethingWentWrongMessage = translate(R.string.shared_something_went_wrong)

    /**
     * Writes the message as a comment on the current commentable, with the attached files whose
     * upload has finished; the files are taken off once it is stored.
     */
    fun sendMessage(message: String) {
        // With no commentable set, nothing is sent and sendingState stays false.
        val commentableId = commentSource.value?.id ?: return
        // postValue allows the call off the main thread; the fragment disables the input while
        // this is true.
        sendingState.postValue(true)
        launch {
            try {
                val response = commentsInteractor.createComment(commentableId, message, uploadedFileIds())
                // Stores the server's reply through the same wrapper whose queries feed
                // commentCount and likeCount.
                commentDaoWrapper.save(response.toComment())
                clearUploads()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler.handle(e)
            } finally {
                sendingState.postValue(false)
            }
        }
    }

    fun updateReaction(
        itemId: String,
        targetType: TargetTypeEnum,
        senderId: String,
        reactionCount: Int,
        selected: Boolean,
        reactionType: String?,
        reactions: List<String>?
    ) {
        launch {
            // The arguments are passed in the repository's order: target type first, and the count
            // after the reaction type.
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

    /**
     * Follows the comments written on the commentable, and the reactions to them, live over the
     * websocket; what arrives goes to commentsLive. Observers are added on the main thread.
     */
    fun subscribeComments(commentable: Commentable) {
        // One coroutine per topic, both on uiContext; each gets this view model and the
        // commentable's id for both id arguments.
        for (topic in listOf(CommentTopic.INSTANCE, LikeCommentTopic.INSTANCE)) {
            launch(uiContext, block = CommentsSubscribeLambda(commentable.id, commentable.id, commentable.targetType, topic, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Keeps the stored comments of the current commentable in step with an update that arrived
     * live: a comment written, edited or deleted elsewhere, or the reactions to one. Whether the
     * user reacted changes only with the user's own reaction; another's keeps it as stored.
     */
    fun applyLiveUpdate(update: TypedWebSocketResponse) {
        // Created and Updated are compared against this id, so comments on another item are
        // dropped; Deleted is passed on without that check.
        val commentableId = commentSource.value?.id
        when (update) {
            is WebSocketResponse.CommentWebSocketResponse.Created ->
                update.content?.takeIf { it.targetId == commentableId }?.let { launch { commentDaoWrapper.save(it.toComment()) } }
            is WebSocketResponse.CommentWebSocketResponse.Updated ->
                update.content?.takeIf { it.targetId == commentableId }?.let { launch { commentDaoWrapper.save(it.toComment()) } }
            is WebSocketResponse.CommentWebSocketResponse.Deleted ->
                update.content?.let { launch { commentsInteractor.removeStoredComment(it) } }
            is WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse -> update.content?.let { likes ->
                val stored = likeCount.value?.firstOrNull { it?.id == likes.target.id }?.likeCountResponse ?: return
                // A like update has already returned if its comment is not in the loaded page or
                // has no stored like count. For the user's own reaction, the count, the created
                // flag and the reaction all come from the update. For another user's reaction,
                // only the count and totals come from the update, and the user's stored flag and
                // reaction are kept. For example, a stored count of 3 liked by the user becomes 4
                // when another user likes it, and it stays marked as liked.
                val own = likes.sender.id == sharedPrefsStorage.currentUserId()
                launch {
                    likesRepository.updateLikeCount(
                        likes.target.id,
                        if (own) LikeCountResponse(likes.count, likes.created, likes.senderReaction, likes.allReactionsByCount)
                        else LikeCountResponse(likes.count, stored.likedBySender, stored.senderReaction, likes.allReactionsByCount)
                    )
                }
            }
        }
    }
}
