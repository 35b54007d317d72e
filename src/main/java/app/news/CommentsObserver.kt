/*
 * Handles four kinds of values for the comments screen, chosen by kind: 0 shows or hides the input
 * box, 1 shows attachment uploads, 2 submits a page of comments, and any other value handles
 * comment websocket events. Events keep the header's comment count, the view model's comments and
 * the scroll-to-bottom state in step. Every branch casts its value to the type it expects.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Created
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Deleted
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Reported
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Updated
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import model.FileUpload
import app.attachment.FactoryAction
import app.attachment.ViewUtils
import app.channel.ui.ScrollToPositionAction
import app.feed.model.TypedWebSocketResponse
import comments.CommentsCommitCallback
import databinding.FragmentCommentsBinding
import kotlinx.coroutines.launch

class CommentsObserver(
    val binding: FragmentCommentsBinding,
    val fragment: CommentsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Takes the same arguments in swapped order and builds an identical observer.
     */
    constructor(fragment: CommentsFragment, binding: FragmentCommentsBinding, kind: Int) :
        this(binding, fragment, kind)

    override fun invoke(obj: Any?) {
        val binding = this.binding
        val fragment = this.fragment
        // Any kind other than 0, 1 or 2 falls to the websocket branch, so the value must then be a
        // TypedWebSocketResponse or the cast throws.
        when (kind) {
            0 -> {
                val enabled = obj as Boolean
                val flag = if (enabled) View.VISIBLE else View.GONE
                binding.inputBox.visibility = flag
                // Mentions are attached only when the box is shown and the feature is enabled.
                // Hiding the box does not detach them.
                if (enabled && fragment.getFeatureManager().isEnabled()) {
                    ViewUtils.attachMentions(
                        fragment.getBinding().inputBox.binding.messageInputView,
                        fragment.lazyHeaderView.value,
                        FactoryAction(3),
                    )
                }
            }
            1 -> {
                val files = obj as List<FileUpload>
                val adapter = fragment.commentsAdapter.value
                val index = adapter.submitUploads(files)
                // An index of -1 means there is no position to scroll to. Any other index is
                // scrolled to after the uploads list has laid out.
                if (index != -1) {
                    ViewUtils.afterLayout(
                        fragment.getBinding().inputBox.binding.attachmentUploadsRecyclerView,
                        ScrollToPositionAction(fragment, index, 3),
                    )
                } else {
                    fragment.commentsAdapter.value.g()
                }
                fragment.getBinding().inputBox.binding.attachmentUploadsRecyclerView.visibility =
                    if (files.isNotEmpty()) View.VISIBLE else View.GONE

                // The uploading flag is true when at least one file is not UPLOADED. For example,
                // [UPLOADED, UPLOADING] gives true, and an empty list gives false.
                if (files.isNotEmpty()) {
                    if (files.any { it.state != UploadState.UPLOADED }) {
                        binding.inputBox.setUploadingAttachments(true)
                    } else {
                        binding.inputBox.setUploadingAttachments(false)
                    }
                } else {
                    binding.inputBox.setUploadingAttachments(false)
                }
            }
            2 -> {
                val pagedList = obj as androidx.paging.PagedList<*>
                // This is read before the new page is submitted, since the submit can change the
                // scroll range. canScrollVertically(1) being false means the list cannot move
                // further down.
                val atBottom = !binding.commentsList.canScrollVertically(1)
                val adapter = fragment.pagedCommentsAdapter.value
                val commitCallback = CommentsCommitCallback(fragment, atBottom, pagedList, binding)
                (adapter.X as x8.k_2).d(pagedList, commitCallback)
            }
            else -> {
                val websocketEvent = obj as TypedWebSocketResponse
                timber.log.Timber
                    .d("WebSocket comment event received: $websocketEvent", *arrayOfNulls(0))

                when (websocketEvent) {
                    is Created -> {
                        val commentResponse = websocketEvent.content
                        val vm = fragment.getViewModel()
                        // A Created event with no content still raises the count and triggers a
                        // refresh below.
                        if (commentResponse != null) {
                            vm.launch { vm.addComment(commentResponse) }
                        }

                        // The new count comes from the header text. Empty text gives 1, and "4"
                        // gives 5. Text that is not an integer makes toInt throw.
                        val count = if (!binding.headerView.binding.commentSection.commentCount.text.isNullOrEmpty()) {
                            binding.headerView.binding.commentSection.commentCount.text.toString().toInt() + 1
                        } else {
                            1
                        }
                        fragment.getBinding().headerView.setCommentCount(count)

                        // commentableMapper receives the same count the header shows.
                        fragment.commentableMapper.invoke(count)

                        val lm = fragment.likesLayoutManager.value as LinearLayoutManager
                        // When X0() is zero or less, the list is marked as at the bottom.
                        // Otherwise the overlay is offered only for another user's comment, and
                        // the user's own comment marks the bottom. A missing author counts as
                        // another user unless the current id is also null.
                        if (lm.X0() <= 0) {
                            fragment.isScrolledToBottom = true
                        } else if (websocketEvent.content?.author?.id !=
                            fragment.getSharedPrefsStorage().getCurrentUserId()
                        ) {
                            // Someone else commented: offer the scroll-to-bottom overlay
                            if (fragment.getBinding().scrollToBottomOverlay.visibility != View.VISIBLE) {
                                val scrollBtn = fragment.getBinding().scrollToBottomOverlay
                                ViewUtils.fadeIn(scrollBtn, 200L)
                            }
                        } else {
                            fragment.isScrolledToBottom = true
                        }

                        val vmRefresh = fragment.getViewModel()
                        // The refresh is launched after the count and scroll state have been
                        // updated.
                        vmRefresh.launch { vmRefresh.refreshComments() }
                    }

                    is Deleted -> {
                        val textVal = binding.headerView.binding.commentSection.commentCount.text
                        // Empty or null text leaves the count unchanged. Math.max keeps it at 0,
                        // so a text of "0" stays 0 instead of becoming -1.
                        if (textVal != null && textVal.isNotEmpty()) {
                            val count = Math.max(0, binding.headerView.binding.commentSection.commentCount.text.toString().toInt() - 1)
                            fragment.getBinding().headerView.setCommentCount(count)
                            fragment.commentableMapper.invoke(count)
                        }
                        val vm = fragment.getViewModel()
                        val deleteId = websocketEvent.content
                        if (deleteId != null) {
                            vm.launch { vm.removeComment(deleteId) }
                        }
                    }

                    is Updated -> {
                        val vmUpdate = fragment.getViewModel()
                        val updatedContent = websocketEvent.content
                        if (updatedContent != null) {
                            // The same content is passed as both arguments.
                            vmUpdate.launch { vmUpdate.updateComment(updatedContent, updatedContent) }
                        }
                    }

                    is Reported -> {
                        timber.log.Timber
                            .d("Comment Reported for: %s", websocketEvent.content, *arrayOfNulls(0))
                        val vmReport = fragment.getViewModel()
                        val reportedId = websocketEvent.content
                        if (reportedId != null) {
                            vmReport.launch { vmReport.reportComment(reportedId) }
                        }
                    }

                    else -> {
                        // Events of other types are only logged and change nothing.
                        timber.log.Timber
                            .d("WebSocket comment event is unknown", *arrayOfNulls(0))
                    }
                }
            }
        }
    }
}
