/*
 * Shows the comments of one timeline item or wiki article, with a form to write a comment and
 * attach files, and keeps both in step with CommentsViewModel. Setting currentCommentable, through
 * setCommentable or bindArticle, hands the item to the view model, which loads it, follows its
 * live updates and drives the LiveData that onViewCreated observes: the paged comment list, the
 * counts, the upload strip and the form's enabled, visible and locked states. Clicks on comments,
 * reactions, links and attachments come back through the listener interfaces and go on to the view
 * model or the navigator. inject must run before likesAdapter is first built, because that adapter
 * reads the current user id from sharedPrefsStorage.
 */
package com.quaranix.messenger.android.feature.home.news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import attachments.CommentsAdapter
import app.channel.ui.UploadDismissListener
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.news.CommentActionCallback
import comments.CommentClickCallback
import app.news.CommentListItem
import app.news.CommentSubscriptionTarget
import comments.Commentable
import comments.CommentsHeaderView
import comments.asCommentable
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import app.news.ItemActions
import comments.LikesAdapter
import app.news.PlaybackStatusCallback
import core.FeatureManager
import entity.TimelineItem
import navigation.UrlNavigator
import databinding.FragmentCommentsBinding
import defaults.emptyCommentable
import files.FileUtils
import app.attachment.InjectableLinearLayout
import java.io.File
import kotlinx.coroutines.launch
import links.LinkClickListener
import app.timeline.ui.AuthorClickListener
import logging.Logger
import media.imageAndVideoRequest
import model.FileUpload
import model.Sender
import permissions.hasMediaPermission
import decoration.SpacingDecoration
import recycler.observePagedData
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchTranslationsUiModel
import app.di.NotificationManagerFactory
import app.di.SearchPresenterFactory
import storage.SharedPrefsStorage
import utils.debounce
import app.attachment.dpToPx
import app.attachment.hideKeyboard
import utils.openPermissionSettings
import utils.requestMediaPermission
import social.toggleReaction
import wf.handleAction
import com.quaranix.messenger.android.views.InputBox
import app.ui.binding.viewBinding
import app.di.AppComponent

class CommentsFragment : BaseFragment(R.layout.fragment_comments), LinkClickListener, UploadDismissListener, CommentActionCallback, AuthorClickListener, CommentClickCallback {

    /**
     * Assigned in onViewCreated and launched by onPick. Calling onPick before the view exists
     * throws, because the lateinit is still unset.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Lays out the upload strip inside the input box; the comment list uses likesLayoutManager
     * instead.
     */
    private val commentsLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    lateinit var fileTransferListener: GlobalSearchTranslationsUiModel
    lateinit var imageLoader: SearchPresenterFactory
    lateinit var mediaHelper: NotificationManagerFactory

    /**
     * Shows the pending file uploads in that strip, fed from viewModel.uploads in onViewCreated.
     */
    private val commentsAdapter by lazy { CommentsAdapter(this) }
    /**
     * Lays out binding.commentsList, the paged list of stored comments.
     */
    private val likesLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * Renders the comments from viewModel.likeCount. It reads the current user id only once, when
     * first built, so inject must have set sharedPrefsStorage before then.
     */
    private val likesAdapter by lazy { LikesAdapter(this, featureManager, sharedPrefsStorage.currentUserId()) }

    /**
     * Set by inject, together with featureManager.
     */
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var featureManager: FeatureManager

    val viewModel: CommentsViewModel by viewModels()

    var isScrolledToBottom = false

    private val lazyHeaderView by lazy { CommentsHeaderView(callback = this) }

    var callback: (Any?) -> Unit = {}

    /**
     * The commentable whose comments are shown; a change starts the whole load and subscription in
     * the view model.
     */
    var currentCommentable: Commentable = emptyCommentable()
        set(value) {
            // A value equal to the current one does nothing, so showing the same item twice
            // neither reloads it nor subscribes again.
            if (field != value) {
                field = value
                val model = viewModel
                // Unlocks the form for the new item; postValue applies the change on a later
                // main-thread pass.
                model.loadingState.postValue(false)
                // The load runs in the view model's coroutine scope, and the setter does not wait
                // for it.
                model.launch {
                    model.commentableRepository.load(value)
                }
                // Assigned directly, so the setter must run on the main thread. This value
                // switches topLevelComments, replyComments, hasMoreComments, commentCount and the
                // paged list to the new item.
                model.commentSource.value = value
                // Opens the live comment and reaction topics for the new item.
                model.subscribeComments(value)
            }
        }

    val binding by viewBinding(FragmentCommentsBinding::bind)

    /**
     * Fills the two fields that the lazy likesAdapter needs. The featureManager set here is the
     * fragment's own; reactionsEnabled later reads the view model's featureManager.
     */
    override fun inject() {
        val component = generatedComponent() as AppComponent
        sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        featureManager = component.createFeatureManager()
    }

    /**
     * Picks the timeline item whose comments are shown when one is set; the host screen may put
     * its newer copy of the item in place.
     */
    var commentableMapper: (TimelineItem) -> TimelineItem = { it }

    /**
     * Goes through the same currentCommentable setter as bindArticle, so both reload and
     * resubscribe only when the item changes.
     */
    fun setCommentable(timelineItem: TimelineItem) {
        currentCommentable = commentableMapper(timelineItem).asCommentable()
    }

    fun bindArticle(article: WikiArticle) {
        currentCommentable = article.asCommentable()
    }

    /**
     * Leaves writing: the input loses focus and the keyboard goes away.
     */
    fun closeComments() {
        binding.inputBox.clearFocus()
        binding.inputBox.hideKeyboard()
    }

    /**
     * Tells a user who may not comment why, in place of the comment form, for as long as
     * commenting is off.
     */
    fun setNoPermissionSubtitle(text: String) {
        // Observed with the fragment, not its view, as lifecycle owner, and each call adds one
        // more observer. Only a value of true clears the text, so null shows it.
        viewModel.commentsEnabled.observe(this) { enabled ->
            binding.writeCommentHint.text = if (enabled == true) null else text
        }
    }

    /**
     * Moves the comment form below the comment list.
     */
    fun sendCommentFormToBottom() {
        // Removing the form and adding it back makes it the last child of its parent.
        val form = binding.inputBox
        val parent = form.parent as ViewGroup
        parent.removeView(form)
        parent.addView(form)
    }

    fun setCommentFormTitle(text: String) {
        (binding.inputBox as InputBox).binding.messageInputView.hint = text
    }

    /**
     * Asks for openable files of any type, several at once, under request code 1013.
     * onActivityResult handles that code.
     */
    override fun openFilePicker() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        i.flags = i.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        i.type = "*/*"
        startActivityForResult(i, 1013)
    }

    /**
     * If navigation throws, the translated generic error is shown. While that translation has no
     * value yet, nothing is shown.
     */
    override fun onAuthorClick(sender: Sender) {
        try {
            navigator.openSender(sender)
        } catch (e: Exception) {
            viewModel.somethingWentWrongMessage.value?.let { showError(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A null uri means the user left the picker without choosing anything.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) viewModel.addAttachment(uri, true)
        }
        val binding = this.binding
        // The upload strip is a list inside the InputBox and is separate from
        // binding.commentsList.
        val attachmentsList = (this.binding.inputBox as InputBox).binding.attachmentUploadsRecyclerView
        attachmentsList.layoutManager = commentsLayoutManager
        attachmentsList.adapter = commentsAdapter
        attachmentsList.addItemDecoration(
            SpacingDecoration(0, true, 4.dpToPx())
        )

        binding.commentsList.layoutManager = likesLayoutManager
        binding.commentsList.adapter = likesAdapter
        binding.commentsList.observePagedData(this, viewModel.likeCount as LiveData<PagedList<*>>)
        // Reactions on comments follow the view model's feature switch, which is read once, when
        // the view is created.
        likesAdapter.reactionsEnabled = viewModel.featureManager.isEnabled()
        likesAdapter.compactMode = false

        viewModel.lockedMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(binding.root.context, message, Toast.LENGTH_SHORT).show()
        }

        (binding.inputBox as InputBox).onInputBoxListener = this
        (binding.inputBox as InputBox).sendButtonClickHandler = { message, _ ->
            viewModel.sendMessage(message)
            resetInput()
        }

        binding.writeCommentHint.setOnClickListener { binding.inputBox.requestFocus() }

        binding.socialComponents.binding.likeContainer.visibility =
            View.VISIBLE
        binding.socialComponents.binding.reactionContainer.visibility =
            View.VISIBLE
        binding.socialComponents.binding.commentContainer.visibility =
            View.VISIBLE

        debounce(viewModel.uploads, 150L).observe(viewLifecycleOwner) { uploads ->
            commentsAdapter.submitList(uploads)
            // The attachment strip is hidden while there are no uploads.
            attachmentsList.isVisible = !uploads.isNullOrEmpty()
        }

        // distinctUntilChanged skips a paged list equal to the last one submitted.
        viewModel.likeCount.distinctUntilChanged().observe(viewLifecycleOwner) { pagedList ->
            likesAdapter.submitList(pagedList)
        }

        // The input is off while a send runs; a null state counts as not sending.
        viewModel.sendingState.observe(viewLifecycleOwner) { sending ->
            binding.inputBox.isEnabled = sending != true
        }

        viewModel.commentCount.observe(viewLifecycleOwner) { count ->
            binding.socialComponents.setCommentCount(count)
        }

        viewModel.topLevelComments.observe(viewLifecycleOwner) { comments ->
            binding.socialComponents.setTopLevelComments(comments)
        }

        viewModel.replyComments.observe(viewLifecycleOwner) { comments ->
            binding.socialComponents.setReplyComments(comments)
        }

        viewModel.hasMoreComments.observe(viewLifecycleOwner) { hasMore ->
            binding.socialComponents.setHasMoreComments(hasMore)
        }

        viewModel.uploadErrors.observe(viewLifecycleOwner) { showError(it) }

        // Only true shows the form, so a null value hides it.
        viewModel.commentsEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.inputBox.visibility = if (enabled == true) View.VISIBLE else View.GONE
        }

        // The form stays locked while loading is true; the currentCommentable setter sets loading
        // back to false.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            (binding.inputBox as InputBox).locked = loading == true
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }

        // Comments and reactions that arrive live update the stored ones the list shows.
        viewModel.commentsLive.observe(viewLifecycleOwner) { viewModel.applyLiveUpdate(it) }
    }

    override fun onContentReceived(uri: Uri) {
        viewModel.addAttachment(uri, true)
    }

    override fun onUploadDismissed(upload: FileUpload) {
        viewModel.cancelUpload(upload)
    }

    //region Interactions Callbacks
    override fun onLinkClick(url: String) {
        try {
            UrlNavigator.open(requireActivity(), url)
        } catch (e: Exception) {
            viewModel.errorHandler.report(e)
        }
    }

    /**
     * The value of like is true only when a like count exists and the user has not liked the
     * comment yet. With no count, or when the user already liked it, like is false. The result of
     * toggling is stored as the comment's new like count.
     */
    override fun onReactionClick(commentItem: CommentListItem, reaction: String?) {
        val model = viewModel
        val targetType = TargetTypeEnum.COMMENT
        val targetId = commentItem.comment.id
        val senderId = sharedPrefsStorage.currentUserId()
        val likes: LikeCountResponse? = commentItem.comment.likeCountResponse
        val like = likes != null && !likes.likedBySender
        model.launch {
            model.likesRepository.updateLikeCount(targetId, model.socialReactionsRepository.toggleReaction(commentItem, reaction, targetType, targetId, senderId, like))
        }
    }

    override fun onDelete(commentId: String) {
        val model = viewModel
        model.launch {
            model.commentsInteractor.deleteComment(commentId)
        }
    }

    /**
     * A null item sends a null id. The replies screen gets the current loading and commenting
     * states as they stand, which may be null.
     */
    override fun onShowReplies(item: CommentListItem?) {
        navigator.openReplies(item?.comment?.id, viewModel.loadingState.value, viewModel.commentsEnabled.value)
    }

    override fun onReplyClick(item: CommentListItem?) {
        navigator.openReply(
            item?.comment?.id,
            viewModel.loadingState.value,
            viewModel.commentsEnabled.value,
            item?.sender?.displayName,
            item?.sender?.id,
        )
    }

    override fun onCommentAction(commentItem: CommentListItem) {
        val model = viewModel
        model.launch {
            model.commentsInteractor.handleAction(commentItem)
        }
    }

    /**
     * Shows a message from the view model for a moment; an empty message shows nothing.
     */
    private fun showError(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the typed text at once; the pending uploads are cleared in the view model's scope.
     */
    fun resetInput() {
        (binding.inputBox as InputBox).message = ""
        val model = viewModel
        model.launch {
            model.clearUploads()
        }
    }
    //endregion

    /**
     * The comment topics this screen follows live, paused while the user is in another app.
     */
    fun commentSubscriptions() = viewModel.commentSubscriptions

    /**
     * Every result, even a cancelled one, first clears commentSubscriptions as onResume does,
     * before the result code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        commentSubscriptions().clear()
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when (requestCode) {
            // Resolves the returned uri to a file path and attaches that path parsed as a uri. A
            // path that cannot be resolved is skipped, and a parse failure is only logged.
            1011 -> {
                data?.data?.let {
                    val path = FileUtils.resolvePath(requireContext(), it).path
                    if (path != null) {
                        try {
                            viewModel.addAttachmentFromUri(true, Uri.parse(path))
                        } catch (e: Exception) {
                            Logger.log("Uri could not be parsed")
                        }
                    }
                }
            }

            // Takes the returned uri's path as a file path and lets FileUtils.fixUri adjust the
            // file uri before it is attached.
            1012 -> {
                data?.data?.path?.let {
                    try {
                        val fileUri = Uri.fromFile(File(it))
                        viewModel.addAttachmentFromUri(true, FileUtils.fixUri(requireContext(), fileUri))
                    } catch (e: Exception) {
                        Logger.log("Uri could not be parsed")
                    }
                }
            }

            // Result of openFilePicker. Three chosen files give a count of 3 from clipData and
            // three addAttachment calls; one file with no clipData gives a count of 0, so
            // data.data is used.
            1013 -> {
                if (data != null) {
                    val count = data.clipData?.itemCount ?: 0
                    if (count > 0) {
                        val clipData = data.clipData
                        clipData?.let {
                            for (i in 0 until count) {
                                viewModel.addAttachment(clipData.getItemAt(i).uri, true)
                            }
                        }
                    } else {
                        data.data?.let {
                            viewModel.addAttachment(it, true)
                        }
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDownload(downloadUrl: String, name: String?) {
        navigator.download(downloadUrl, name)
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings screen, which gives no activity result, the paused live
        // comments follow again.
        commentSubscriptions().clear()
    }

    /**
     * Opens the permission settings and pauses the live comment topics; onResume clears the pause
     * on return.
     */
    override fun onRequestPermissions() {
        openPermissionSettings(this)
        commentSubscriptions().pause()
    }

    /**
     * Opens the photo and video picker when media access is granted and asks for access otherwise.
     * The choice arrives in the pickMedia callback.
     */
    override fun onPick() {
        val context = requireContext()
        if (hasMediaPermission(context)) {
            pickMedia.launch(imageAndVideoRequest())
        } else {
            requestMediaPermission(this)
        }
    }
}
