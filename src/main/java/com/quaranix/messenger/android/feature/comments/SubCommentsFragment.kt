/*
 * Shows the replies to one comment and lets the user write a reply, with attachments and mentions,
 * below them. onViewCreated reads the "commentId" argument, hands the thread to CommentsViewModel
 * to load and subscribe, and wires that view model's LiveData to the views: paged replies go to
 * firstList, uploads go to footerAdapter, and loading, sending and error states go to the input
 * box, the progress view and toasts. Attachments arrive in three ways: the visual media picker
 * (pickMedia), the file chooser whose result returns through onActivityResult, and
 * onContentReceived. Reply and mention taps go through mentionStored, which looks the sender up
 * off the main thread and then calls mention on the main dispatcher.
 */
package com.quaranix.messenger.android.feature.comments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachments.CommentsAdapter
import app.news.PlaybackStatusCallback
import base.BaseFragment
import comments.CommentClickCallback
import com.quaranix.bocconnect.engage.android.R
import databinding.FragmentSubCommentsBinding
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.timeline.ui.AuthorClickListener
import app.news.CommentActionCallback
import app.news.CommentListItem
import app.news.ItemActions
import comments.LikesAdapter
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import app.di.ChatListFactory
import app.di.NotificationManagerFactory
import app.di.ProviderHolderF
import app.di.SearchPresenterFactory
import utils.debounce
import app.attachment.dpToPx
import extensions.hideKeyboard
import utils.requestMediaPermission
import files.FileUtils
import java.io.File
import javax.inject.Inject
import links.LinkClickListener
import logging.Logger
import media.imageAndVideoRequest
import model.FileUpload
import model.Sender
import core.FeatureManager
import navigation.UrlNavigator
import permissions.hasMediaPermission
import recycler.observePagedData
import decoration.SpacingDecoration
import storage.SharedPrefsStorage
import app.ui.binding.viewBinding
import app.di.AppComponent
import comments.CommentCommentable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import social.toggleReaction
import wf.handleAction
import decorations.DividerDecoration
import app.channel.ui.UploadDismissListener

/**
 * The fragment is itself the callback for both adapters and the input box, so taps in the list
 * rows and in the upload row arrive in the override methods below.
 */
class SubCommentsFragment :
    BaseFragment(R.layout.fragment_sub_comments, 4),
    AuthorClickListener,
    LinkClickListener,
    CommentClickCallback,
    ItemActions,
    UploadDismissListener,
    PlaybackStatusCallback,
    CommentActionCallback {
    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var searchPresenterFactory: SearchPresenterFactory

    @Inject lateinit var chatListFactory: ChatListFactory

    @Inject lateinit var notificationManagerFactory: NotificationManagerFactory

    @Inject lateinit var providerHolder: ProviderHolderF

    @Inject lateinit var featureManager: FeatureManager

    @Inject lateinit var memoryDatabase: CoyoMemoryDatabase

    /**
     * Assigned in onViewCreated, so onPick must not run before the view is created, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    private val dividerDecoration: DividerDecoration by lazy {
        DividerDecoration()
    }
    /**
     * Scoped to this fragment, so the thread, uploads and draft state are shared by every callback
     * below and live as long as the fragment does.
     */
    private val viewModel: CommentsViewModel by viewModels()
    /**
     * Lazy because it reads featureManager and the current user id, which only exist after inject
     * has run. It is first touched in onViewCreated.
     */
    private val firstList: LikesAdapter by lazy { LikesAdapter(this, featureManager, sharedPrefsStorage.currentUserId()) }
    private val footerAdapter: CommentsAdapter by lazy { CommentsAdapter(this) }
    /**
     * Horizontal, so pending uploads show as one scrollable row above the input field.
     */
    private val footerLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private val spacingDecoration by lazy {
        SpacingDecoration(0, true, 4.dpToPx())
    }

    /**
     * Bound to the fragment's view, so it may only be read between onViewCreated and the view's
     * destruction.
     */
    private val binding by viewBinding(FragmentSubCommentsBinding::bind)

    /**
     * Only sharedPrefsStorage, featureManager and memoryDatabase are assigned from the component
     * here.
     */
    override fun inject() {
        val component = generatedComponent() as AppComponent
        sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        featureManager = component.createFeatureManager()
        memoryDatabase = component.memoryDatabaseProvider.get() as CoyoMemoryDatabase
    }

    override fun onAuthorClick(sender: Sender) {
        // If opening the profile throws, the user is told that something went wrong.
        try {
            navigator.openSender(sender)
        } catch (e: Exception) {
            viewModel.somethingWentWrongMessage.value?.let { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A null uri means the picker closed without a choice, and nothing is added.
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                uri?.let { viewModel.addAttachmentFromUri(true, it) }
            }
        // The replies are the comments written on the comment this screen was opened for.
        val thread = CommentCommentable(requireArguments().getString("commentId")!!)
        // The source is set before the load is launched and the subscription is made, so both act
        // on this thread.
        viewModel.commentSource.value = thread
        viewModel.launch { viewModel.commentableRepository.load(thread) }
        // Replies written, edited or deleted elsewhere, and reactions to them, arrive live.
        viewModel.subscribeComments(thread)
        // Opened to answer the sender of a comment, the reply starts with the mention of them.
        requireArguments().getString("senderId")?.let { mentionStored(it) }
        // Each live event is handed back to the view model, which merges it into the state that
        // the observers below read.
        viewModel.commentsLive.observe(viewLifecycleOwner) { viewModel.applyLiveUpdate(it) }
        viewModel.uploadErrors.observe(viewLifecycleOwner) { error ->
            error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        with(binding) {
            firstList.compactMode = false
            // Reaction controls are shown only when the feature manager reports the feature as
            // enabled.
            firstList.reactionsEnabled = viewModel.featureManager.isEnabled()
            with(recyclerViewMessages) {
                layoutManager = this@SubCommentsFragment.layoutManager
                addItemDecoration(dividerDecoration)
                // The paged replies go to firstList, fed by the observer below.
                adapter = ConcatAdapter(firstList)
                // Keeps the comment list in step with paged list updates
                observePagedData(
                    this@SubCommentsFragment,
                    viewModel.likeCount as LiveData<PagedList<*>>,
                )
            }
            with(inputBoxComment.binding.attachmentUploadsRecyclerView) {
                layoutManager = footerLayoutManager
                adapter = footerAdapter
                this.addItemDecoration(SpacingDecoration(0, true, 4.dpToPx()))
            }

            inputBoxComment.onInputBoxListener = this@SubCommentsFragment
            // Only the text is forwarded. The handler's second argument is ignored.
            inputBoxComment.sendButtonClickHandler = { message, _ ->
                viewModel.sendMessage(message)
            }
        }
        // distinctUntilChanged stops an equal paged list from being submitted again, so the
        // adapter does not diff it a second time.
        viewModel.likeCount.distinctUntilChanged().observe(viewLifecycleOwner) { pagedList ->
            firstList.submitList(pagedList)
        }
        viewModel.loadingState.distinctUntilChanged().observe(viewLifecycleOwner) {
            // A null state is skipped, so the input box keeps its last lock state until a true or
            // false value arrives.
            val inputState = it ?: return@observe
            binding.inputBoxComment.locked = inputState
        }
        with(binding.inputBoxComment.binding.attachmentUploadsRecyclerView) {
            layoutManager = footerLayoutManager
            adapter = footerAdapter
        }

        // Upload updates are debounced by 150 ms, so a burst of changes causes one submit. The row
        // is hidden when the list is null or empty.
        debounce(viewModel.uploads, 150L)
            .observe(viewLifecycleOwner) { uploads ->
                footerAdapter.submitList(uploads)
                binding.inputBoxComment.binding.attachmentUploadsRecyclerView.isVisible = !uploads.isNullOrEmpty()
            }

        // The progress view shows only for true. A false or null value hides it.
        viewModel.sendingState.observe(viewLifecycleOwner) { sending ->
            binding.progressLoading.isVisible = sending == true
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        // Focusing the input field on open lets the user type a reply at once.
        binding.inputBoxComment.binding.messageInputView.requestFocus()
    }

    override fun openFilePicker() {
        // Any MIME type, several files at once and openable content only. The result comes back to
        // onActivityResult with request code 1013, which routes it to onGetFiles.
        val intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                type = "*/*"
            }
        startActivityForResult(intent, 1013)
    }

    override fun onContentReceived(uri: Uri) {
        viewModel.addAttachment(uri, true)
    }

    /**
     * Without media permission, only the permission request is made, and the picker is not
     * launched during this call.
     */
    override fun onPick() {
        if (hasMediaPermission(requireContext())) {
            pickMedia.launch(imageAndVideoRequest())
        } else {
            requestMediaPermission(this)
        }
    }

    override fun onStatusChanged(
        downloadUrl: String,
        error: String?,
    ) {
        navigator.download(downloadUrl, error)
    }

    override fun onRequestPermissions() {
        hideKeyboard()
    }

    override fun onReactionClick(
        commentItem: CommentListItem,
        newState: String?,
    ) {
        val likeCount = commentItem.comment.likeCountResponse
        // A like is sent only when a like count exists and the sender has not liked yet. A null
        // like count or an existing like sends like = false.
        viewModel.launch {
            // Whatever toggleReaction returns is written to likesRepository under the same comment
            // id, so the stored like count follows the toggle result.
            viewModel.socialReactionsRepository.toggleReaction(
                targetType = TargetTypeEnum.COMMENT,
                targetId = commentItem.comment.id,
                senderId = sharedPrefsStorage.currentUserId(),
                like = likeCount != null && !likeCount.likedBySender,
                commentItem = commentItem,
                reaction = newState,
            ).let { viewModel.likesRepository.updateLikeCount(commentItem.comment.id, it) }
        }
    }

    override fun onDelete(commentId: String) {
        viewModel.launch { viewModel.commentsInteractor.deleteComment(commentId) }
    }

    override fun onUploadDismissed(upload: FileUpload) {
        viewModel.cancelUpload(upload)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only RESULT_OK with codes 1011, 1012 or 1013 is handled here. For example, 1013 with
        // RESULT_CANCELED, or RESULT_OK with an unknown code, goes to super unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1011 -> this.onGetImageFromGallery(data)
                    1012 -> this.onGetImageFromCamera(data)
                    1013 -> this.onGetFiles(data)
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A multi-select result carries clipData, and a single pick carries only data. For example,
     * three chosen files give itemCount 3 and three addAttachment calls. One file with no clipData
     * gives number 0 and falls through to data.data.
     */
    private fun onGetFiles(data: Intent?) {
        data?.let { intent ->
            val number = intent.clipData?.itemCount?.takeIf { it > 0 } ?: 0

            if (number > 0) {
                val clip = data.clipData
                clip?.let {
                    (0 until number).forEach {
                        viewModel.addAttachment(clip.getItemAt(it).uri, true)
                    }
                }
            } else {
                data.data?.let { uri ->
                    viewModel.addAttachment(uri, true)
                }
            }
        }
    }

    /**
     * The path of the returned uri is wrapped as a file uri and passed through FileUtils.fixUri.
     * If any step throws, the photo is logged and not attached.
     */
    private fun onGetImageFromCamera(data: Intent?) {
        data?.data?.path?.let { path ->
            try {
                val uri = Uri.fromFile(File(path))
                viewModel.addAttachmentFromUri(true, FileUtils.fixUri(requireContext(), uri))
            } catch (e: Exception) {
                Logger.log("Uri could not be parsed")
            }
        }
    }

    /**
     * The content uri is first resolved to a path by FileUtils, and that path is parsed back into
     * a Uri. A null path adds nothing, and a failure is only logged.
     */
    private fun onGetImageFromGallery(data: Intent?) {
        data?.data?.let { uri ->
            FileUtils.resolvePath(requireContext(), uri).path?.let { path ->
                try {
                    viewModel.addAttachmentFromUri(true, Uri.parse(path))
                } catch (e: Exception) {
                    Logger.log("Uri could not be parsed")
                }
            }
        }
    }

    override fun onEdit(commentItem: CommentListItem?) {
    }

    override fun onShowReplies(item: CommentListItem?) {
        // The current loading and commentsEnabled values are passed along with the comment id. A
        // null item passes a null id.
        navigator.openReplies(item?.comment?.id, viewModel.loadingState.value, viewModel.commentsEnabled.value)
    }

    /** Replying to a reply mentions its sender in the input box. */
    override fun onReplyClick(item: CommentListItem?) {
        mentionStored(item?.sender?.id)
    }

    /** Mentions the sender of senderId as stored with the comments they wrote (see mention). */
    private fun mentionStored(senderId: String?) {
        // The sender is loaded inside the view model's coroutine, and mention then runs on the
        // main dispatcher because it writes to views. A null senderId gives a null sender, so
        // mention only clears the input.
        viewModel.launch {
            val sender = senderId?.let { memoryDatabase.likesDao().loadUser(it) }
            withContext(Dispatchers.Main) { mention(sender) }
        }
    }

    override fun onDownload(downloadUrl: String, name: String?) {
        navigator.download(downloadUrl, name)
    }

    override fun onDelete(commentItem: CommentListItem?) {
        mention(commentItem?.sender)
    }

    /** Starts a reply to sender, who wrote a comment of this thread, with the mention of them. */
    private fun mention(sender: Sender?) {
        // The field is emptied first, so any unsent draft is replaced by the mention.
        binding.inputBoxComment.binding.messageInputView.requestFocus()
        binding.inputBoxComment.binding.messageInputView
            .setText("")

        val senderId = sender?.id
        val userId = sender?.slug

        // Nothing is appended when the id or slug is missing, or when the sender is the current
        // user, but the input stays cleared. For example, a sender with slug "abc" leaves "@abc "
        // in the field.
        if (senderId.isNullOrEmpty() ||
            userId.isNullOrEmpty() ||
            senderId == viewModel.sharedPrefsStorage.currentUserId()
        ) {
            return
        }

        // The mention is the sender's handle written into the input box.
        binding.inputBoxComment.binding.messageInputView.append("@$userId ")
    }

    override fun onLinkClick(url: String) {
        // Any exception from opening the url goes to the view model's error handler instead of
        // crashing the screen.
        try {
            UrlNavigator.open(requireActivity(), url)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }

    override fun onCommentAction(commentItem: CommentListItem) {
        // The chosen action is handled by the comments interactor inside the view model's
        // coroutine.
        viewModel.launch { viewModel.commentsInteractor.handleAction(commentItem) }
    }
}
