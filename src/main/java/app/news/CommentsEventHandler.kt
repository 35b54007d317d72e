/*
 * Handles values emitted to a CommentsFragment, with one behaviour per case number fixed at
 * construction. Case 0 may subscribe further handlers to dialog messages. Case 1 sends like events
 * from the web socket to the view model, and the remaining cases push dialogs, permission prompts,
 * subscription state and comment counts into the fragment's views. Most cases cast the argument
 * and use !!, so a null or wrongly typed value throws instead of being skipped.
 */
package app.news

import bd.DialogMessage
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import g0.toLiveData
import kotlinx.coroutines.launch
import timber.log.Timber
import app.feed.model.TypedWebSocketResponse
import app.attachment.ViewUtils
import u6.askFeaturePermission
import app.home.dialogMessages

class CommentsEventHandler(val fragment: CommentsFragment, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?) : Any{
        when(caseIndex){
            0 -> {
                // A null or non-Boolean argument makes this cast throw. Only a true value
                // registers the observer.
                val setLikeHiddenFeatureEnabled = p1 as Boolean

                if (setLikeHiddenFeatureEnabled) {
                    val dialogs = toLiveData(dialogMessages(fragment.viewModel))
                    val owner = fragment.viewLifecycleOwner
                    val handler = CommentsEventHandler(fragment, 2)
                    // Observation is tied to viewLifecycleOwner, so it ends when the fragment's
                    // view is destroyed. Each emitted message goes to a case-2 handler, which
                    // shows it as a dialog.
                    dialogs.observe(owner) { handler(it) }
                }
            }
            1 -> {
                val webSocketResponse = p1 as TypedWebSocketResponse

                // Only the three like response types are handled. Any other response is logged at
                // debug level and ignored, and a null content makes each handled branch do
                // nothing.
                when (webSocketResponse) {

                    is WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse -> {
                        val content = webSocketResponse.content
                        if (content != null) {
                            // Exceptions from parsing the target type or from updateLikeCount are
                            // logged here rather than passed back to the caller.
                            try {
                                fragment.viewModel.updateLikeCount(
                                    targetId = content.target.id,
                                    targetType = TargetTypeEnum.parseTargetType(content.target.typeName),
                                    senderId = content.sender.id,
                                    count = content.count,
                                    isLiked = content.created,
                                    senderReaction = content.senderReaction,
                                    reactions = content.allReactionsByCount
                                )
                            } catch (e: Exception) {
                                Timber.d("Error updating timeline like: $e")
                            }
                        }
                    }

                    is WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse -> {
                        webSocketResponse.content?.let {
                            val model = fragment.viewModel
                            // Comment likes run through commentLikeCoroutine in a coroutine on the
                            // view model. Timeline and file likes instead call updateLikeCount
                            // directly inside invoke.
                            model.launch {
                                commentLikeCoroutine(
                                    viewModel = model,
                                    itemId = it.target.id,
                                    senderId = it.sender.id,
                                    likedBySender = it.created,
                                    senderReaction = it.senderReaction,
                                    count = it.count,
                                    allReactions = it.allReactionsByCount
                                )
                            }
                        }
                    }

                    is WebSocketResponse.FileLikeWebSocketResponse.LikeResponse -> {
                        webSocketResponse.content?.let {
                            fragment.viewModel.updateLikeCount(
                                targetId = it.target.id,
                                targetType = TargetTypeEnum.parseTargetType(it.target.typeName),
                                senderId = it.sender.id,
                                count = it.count,
                                isLiked = it.created,
                                senderReaction = it.senderReaction,
                                reactions = it.allReactionsByCount
                            )
                        }
                    }

                    else -> {
                        Timber.d("Not supported response of type: ${webSocketResponse.type} received")
                    }
                }
            }
            2 -> {
                // The !! throws if the emitted message is null, so the observer in case 0 must
                // only receive non-null messages.
                val dialogMessage = p1 as DialogMessage?
                ViewUtils.showDialog(dialogMessage!!, fragment.requireContext())
            }
            3 -> {
                // Cases 3 and 4 behave the same: the string goes to askFeaturePermission and must
                // not be null.
                val message = p1 as String?
                fragment.askFeaturePermission(message!!)
            }
            4 -> {
                val message = p1 as String?
                fragment.askFeaturePermission(message!!)
            }
            5 -> {
                // A null subscription state throws at the !! below.
                val isSubscribed = p1 as Boolean?
                fragment.binding.socialComponents.setSubscribedState(isSubscribed!!)
            }
            else -> {
                // Every case number above 5 lands here, so the argument must be a non-null Int.
                val commentCount = p1 as Int?
                fragment.binding.socialComponents.setCommentCount(commentCount!!)
            }
        }
        // Every path returns Unit to satisfy the (Any?) -> Any signature, so callers get no result
        // from it.
        return Unit
    }
}
