/*
 * Handles values observed by a sub-comments screen, with the constructor id choosing the branch
 * and the type each value is cast to. A Boolean starts observing message events, which come back
 * through this class with id 7. Like-count and comment socket events launch repository jobs on the
 * fragment's view model. Paged lists go to the comment and sub-comment adapters. Strings set the
 * header title, insert a mention into the input, or are shown as text. Each cast assumes that the
 * observer registered with a given id only ever emits that id's type.
 */
package app.comments

import app.attachment.ViewUtils
import app.feed.model.TypedWebSocketResponse
import app.home.ResolvedAttachments
import app.livedata.LiveDataConversions
import app.logging.Logger
import app.message.DisplayMessage
import app.news.CommentsAdapter
import app.news.FilteredResultsAdapter
import app.paging.PagedItems
import app.ui.FragmentUtils
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.coroutines.launch

/**
 * Implements a one-argument function so that one instance can act as an observer; its id is fixed
 * when the instance is built.
 */
class SubCommentsHandler(
    private val fragment: SubCommentsFragment,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(
        value: Any?,
    ): Unit {
        when (this.id) {
            0 -> {
                // A false value does nothing, and each true value adds another observer bound to
                // the view lifecycle.
                val result = value as Boolean
                if (result) {
                    LiveDataConversions.toLiveData(
                        ResolvedAttachments.messageEvents(fragment.viewModel),
                    ).observe(fragment.viewLifecycleOwner, SubCommentsHandler(fragment, 7))
                }
            }

            1 -> {
                val response = value as TypedWebSocketResponse
                // Only like responses are handled; any other typed response is just logged by its
                // type.
                if (response is WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse) {
                    Logger.log(
                        "Latest comment like count fr2: %s",
                        response.content,
                    )
                    // When the content is null, the event stops after the log line.
                    response.content?.let { safeCommentLike ->
                        val viewModel = fragment.viewModel
                        val itemId = safeCommentLike.target.id
                        val senderId = safeCommentLike.sender.id
                        val count = safeCommentLike.count
                        val created = safeCommentLike.created
                        val senderReaction = safeCommentLike.senderReaction
                        val allReactionsByCount = safeCommentLike.allReactionsByCount
                        // The repository update runs in a coroutine started from the view model,
                        // so this observer returns without waiting for it.
                        viewModel.launch {
                            LikeCountRefresh(
                                viewModel,
                                itemId,
                                senderId,
                                created,
                                senderReaction,
                                count,
                                allReactionsByCount,
                            ).run()
                        }
                    }
                } else {
                    Logger.log("Not supported response of type: " + response.type + " received")
                }
            }

            2 -> {
                val result = value as PagedItems
                // An empty page skips only the log line and is still submitted to the adapter.
                if (!result.isEmpty()) {
                    // The first item is cast as nullable, so a null first item logs null instead
                    // of failing.
                    val firstItem = result.items[0] as FilteredResultsAdapter?
                    Logger.log(
                        "Latest comment like count fr: %s",
                        firstItem?.comment?.likeCount,
                    )
                }
                (fragment.commentAdapter.value as CommentsAdapter).submit(result)
            }

            3 -> {
                // A null value matches none of the event types below and reaches the unknown-event
                // log.
                val response2 = value as TypedWebSocketResponse?
                Logger.log("WebSocket comment event received: $response2")
                // Each recognised event type with non-null content starts one job on the view
                // model; null content is ignored after logging.
                if (response2 is WebSocketResponse.CommentWebSocketResponse.Created) {
                    val instance = fragment.viewModel
                    response2.content?.let {
                        instance.launch {
                            CommentRefreshCoroutine(
                                instance,
                                it,
                            ).run()
                        }
                    }
                } else if (response2 is WebSocketResponse.CommentWebSocketResponse.Deleted) {
                    val instance = fragment.viewModel
                    response2.content?.let {
                        instance.launch {
                            CommentIdCoroutine(
                                instance,
                                it,
                            ).run()
                        }
                    }
                } else if (response2 is WebSocketResponse.CommentWebSocketResponse.Updated) {
                    val instance = fragment.viewModel
                    response2.content?.let {
                        instance.launch {
                            CommentUpdateSync(
                                instance,
                                it,
                            ).run()
                        }
                    }
                } else if (response2 is WebSocketResponse.CommentWebSocketResponse.Reported) {
                    // The report is logged even when its content is null, before the null check.
                    Logger.log(
                        "Comment Reported for: %s",
                        response2.content,
                    )
                    val instance = fragment.viewModel
                    response2.content?.let {
                        instance.launch {
                            // The collector keeps this launched coroutine active for as long as
                            // the observed flow stays open.
                            ReportedCommentCollector(
                                instance,
                                it,
                            ).run()
                        }
                    }
                } else {
                    Logger.log("WebSocket comment event is unknown")
                }
            }

            4 -> {
                // A null page is passed to the adapter unchanged.
                val result = value as PagedItems?
                (fragment.subCommentAdapter.value as CommentsAdapter).submit(result)
            }

            5 -> {
                fragment.binding.header.titleView.setText(value as String?)
            }

            6 -> {
                // The mention replaces all text already in the input rather than being added to
                // it.
                fragment.binding.commentInput.getBinding().messageInputView.setText("@" + (value as String?) + " ")
                val messageInputView = fragment.binding.commentInput.getBinding().messageInputView
                // Places the cursor after the inserted mention.
                messageInputView.setSelection(messageInputView.getText().toString().length)
            }

            7 -> {
                // This branch receives values from the message-event observer registered under id
                // 0.
                ViewUtils.showMessage(
                    value as DisplayMessage,
                    fragment.requireContext(),
                )
            }

            8 -> {
                FragmentUtils.showText(
                    fragment,
                    value as String,
                )
            }

            else -> {
                // Id 8 and any other id not matched above show the value as text; both cast to
                // non-null String, so a null value throws here.
                val fragData = fragment
                FragmentUtils.showText(
                    fragData,
                    value as String,
                )
            }
        }
        return Unit
    }
}
