package com.quaranix.messenger.android.feature.comments

import adapters.CommentsListAdapter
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachments.LoadingAdapter
import app.news.PlaybackStatusCallback
import base.ClickableFragment
import callbacks.CommentLikeListener
import com.quaranix.bocconnect.engage.android.R
import databinding.FragmentSubCommentsBinding
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import commentlist.AttachmentCallback
import app.timeline.ui.AuthorClickListener
import app.news.CommentActionCallback
import app.news.CommentListItem
import commentlist.CommentsCallbacks
import app.news.ItemActions
import commentlist.ListDataSource
import comments.CommentsViewModel
import app.channel.ui.ScreenViewModelFactory
import app.di.ChatListFactory
import app.di.NotificationManagerFactory
import app.di.ProviderHolderF
import app.di.SearchPresenterFactory
import extensions.debounce
import extensions.dp
import extensions.hideKeyboard
import extensions.requestMediaPermission
import extensions.toResolved
import files.normalizeImageUri
import files.resolveFile
import java.io.File
import javax.inject.Inject
import links.LinkClickListener
import logging.Logger
import media.pickImageRequest
import model.FileUpload
import model.SenderInfo
import core.FeatureManager
import navigation.openUrl
import permissions.hasMediaPermission
import recycler.PagedListObserver
import decoration.SpacingDecoration
import storage.SharedPrefsStorage
import app.ui.binding.viewBinding
import widgets.DividerDecoration
import app.channel.ui.UploadDismissListener

/**
 * Screen that lists comments in pages and holds an input box for posting comments with attachments
 * and mentions. It is also the callback target for the list rows and the input box.
 */
class SubCommentsFragment :
    ClickableFragment(R.layout.fragment_sub_comments, 4),
    AuthorClickListener,
    LinkClickListener,
    CommentLikeListener,
    CommentsCallbacks,
    ItemActions,
    AttachmentCallback,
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

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    private val dividerDecoration: DividerDecoration by lazy {
        DividerDecoration(requireContext())
    }
    private val viewModel: CommentsViewModel by viewModels { ScreenViewModelFactory(this, this) }
    private val firstList: ListDataSource by lazy { ListDataSource(this) }
    private val secondList: ListDataSource by lazy { ListDataSource(this) }
    private val footerAdapter: LoadingAdapter by lazy { LoadingAdapter(hasStableIds = true) }
    private val footerLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private val spacingDecoration by lazy {
        SpacingDecoration(0, true, dp(4))
    }

    private val binding by viewBinding(FragmentSubCommentsBinding::bind)

    override fun onAuthorClick(sender: SenderInfo) {
        // If opening the profile directly throws, the profile is opened instead once the view
        // model's senderProfile emits a non-null value.
        try {
            navigator.openProfile(sender)
        } catch (e: Exception) {
            viewModel.senderProfile.observe(viewLifecycleOwner) { profile ->
                profile?.let { navigator.openProfile(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A null uri means the picker was closed without a choice, so nothing is added.
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                uri?.let { viewModel.addImageToUpload(true, it) }
            }
        viewModel.uploadError.observe(viewLifecycleOwner) { error ->
            error?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        with(binding) {
            firstList.isFirst = true
            secondList.isFirst = true
            firstList.source = viewModel.commentSettings.isEnabled()
            secondList.source = viewModel.commentSettings.isEnabled()
            with(recyclerViewMessages) {
                layoutManager = this@SubCommentsFragment.layoutManager
                addItemDecoration(dividerDecoration)
                // Paged comments go to firstList and the footer state goes to secondList, both fed
                // by the observers below.
                adapter = CommentsListAdapter(firstList, secondList)
                // Keeps the comment list in step with paged list updates
                PagedListObserver(
                    this@SubCommentsFragment,
                    viewModel.commentsPagedList as LiveData<PagedList<*>>,
                    this,
                )
            }
            with(inputBoxComment.binding.attachmentList) {
                layoutManager = footerLayoutManager
                adapter = footerAdapter
                this.addItemDecoration(SpacingDecoration(0, true, dp(4)))
            }

            inputBoxComment.setOnInputBoxListener(this@SubCommentsFragment)
            inputBoxComment.setSendButtonClickHandler {
                viewModel.sendComment(inputBoxComment.binding.etInput.text.toString())
            }
        }
        viewModel.commentsPagedList.distinctUntilChanged().observe(viewLifecycleOwner) { pagedList ->
            firstList.submitList(pagedList)
        }
        viewModel.commentsFooterState.observe(viewLifecycleOwner) { footerState ->
            secondList.submitList(footerState)
        }
        viewModel.inputState.distinctUntilChanged().observe(viewLifecycleOwner) {
            // A null input state leaves the input box as it is.
            val inputState = it ?: return@observe
            binding.inputBoxComment.updateViewState(inputState)
        }
        with(binding.inputBoxComment.binding.attachmentList) {
            layoutManager = footerLayoutManager
            adapter = footerAdapter
            this.addItemDecoration(SpacingDecoration(0, true, dp(4)))
        }

        viewModel.uploads
            .debounce(150L)
            .observe(viewLifecycleOwner) { uploads ->
                footerAdapter.submitList(uploads)
                // The attachment strip is hidden while there are no uploads, including when the
                // list is null.
                binding.inputBoxComment.binding.attachmentList.isVisible = !uploads.isNullOrEmpty()
            }

        viewModel.commentsState.observe(viewLifecycleOwner) { state ->
            binding.progressLoading.isVisible = state?.isLoading == true
        }
        viewModel.uploadLoadingEvent.observe(viewLifecycleOwner) { loading ->
            binding.inputBoxComment.setLoading(loading == true)
        }
        viewModel.uploadErrorEvent.observe(viewLifecycleOwner) { error ->
            error?.let { binding.inputBoxComment.showError(it) }
        }
        viewModel.targetHandler.observe(viewLifecycleOwner) { userId ->
            userId?.let { binding.inputBoxComment.addMention(it) }
        }
        viewModel.commentPosted.observe(viewLifecycleOwner) {
            // After a successful post the list scrolls back to its first row.
            layoutManager.scrollToPosition(0)
        }

        binding.inputBoxComment.binding.etInput.requestFocus()
    }

    override fun openFilePicker() {
        val intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                type = "*/*"
            }
        // The request code 1013 must match the branch in onActivityResult that passes the data to
        // onGetFiles.
        startActivityForResult(intent, 1013)
    }

    override fun onFileSelected(uri: Uri) {
        viewModel.addFileToUpload(uri.toResolved(), true)
    }

    override fun onImageClick() {
        // The picker opens only when media permission is already held. Otherwise only the
        // permission request is made.
        if (hasMediaPermission(requireContext())) {
            pickMedia.launch(pickImageRequest())
        } else {
            requestMediaPermission()
        }
    }

    override fun onStatusChanged(
        downloadUrl: String,
        error: String?,
    ) {
        navigator.downloadFile(downloadUrl, error)
    }

    override fun onCloseInput() {
        hideKeyboard()
        appLock.pause()
    }

    override fun onLikeClick(
        commentItem: CommentListItem,
        newState: String?,
    ) {
        val likeCount = commentItem.comment.likeCount
        // A like is sent only when a like count exists and the sender has not liked yet. A null
        // like count or an existing like sends isLike = false.
        viewModel.likeComment(
            targetType = TargetTypeEnum.COMMENT,
            targetId = commentItem.comment.id,
            senderId = sharedPrefsStorage.userId(),
            isLike = likeCount != null && !likeCount.likedBySender,
            commentItem = commentItem,
            newState = newState,
        )
    }

    override fun onDeleteComment(commentId: String) {
        viewModel.deleteComment(commentId)
    }

    override fun onUploadDismissed(upload: FileUpload) {
        viewModel.removeUpload(upload)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The app lock resumes for every result, including cancelled ones, before the result is
        // checked.
        appLock.resume()
        // Cancelled results and unknown request codes are passed to the superclass.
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

    private fun onGetFiles(data: Intent?) {
        data?.let { intent ->
            val number = intent.clipData?.itemCount?.takeIf { it > 0 } ?: 0

            if (number > 0) {
                val clip = data.clipData
                clip?.let {
                    (0 until number).forEach {
                        // Each picked item is uploaded, for example three calls when three files
                        // are picked.
                        viewModel.addFileToUpload(clip.getItemAt(it).uri.toResolved(), true)
                    }
                }
            } else {
                data.data?.let { uri ->
                    viewModel.addFileToUpload(uri.toResolved(), true)
                }
            }
        }
    }

    private fun onGetImageFromCamera(data: Intent?) {
        // Results without a path are ignored. A failure while building or normalising the uri is
        // logged, and that image is not added.
        data?.data?.path?.let { path ->
            try {
                val uri = Uri.fromFile(File(path))
                viewModel.addImageToUpload(true, normalizeImageUri(requireContext(), uri))
            } catch (e: Exception) {
                Logger.error("Uri could not be parsed")
            }
        }
    }

    private fun onGetImageFromGallery(data: Intent?) {
        // The picked uri is resolved to a file path first. Nothing is added if no path can be
        // resolved.
        data?.data?.let { uri ->
            resolveFile(requireContext(), uri).path?.let { path ->
                try {
                    viewModel.addImageToUpload(true, Uri.parse(path))
                } catch (e: Exception) {
                    Logger.error("Uri could not be parsed")
                }
            }
        }
    }

    override fun onEdit(commentItem: CommentListItem?) {
    }

    override fun onDelete(commentItem: CommentListItem?) {
        // The input box is focused and cleared before any mention is added.
        binding.inputBoxComment.binding.etInput.requestFocus()
        binding.inputBoxComment.binding.etInput
            .setText("")

        val senderId = commentItem?.sender?.id
        val userId = commentItem?.sender?.userId

        // There is no mention when either id is missing or the comment's sender id equals the
        // stored user id.
        if (senderId.isNullOrEmpty() ||
            userId.isNullOrEmpty() ||
            senderId == viewModel.sharedPrefsStorage.userId()
        ) {
            return
        }

        // Setting targetHandler triggers its observer, which adds the mention. This is skipped
        // when the sender is already the current target.
        if (senderId != viewModel.currentTarget.value?.senderId) {
            viewModel.targetHandler.value = userId
        }
    }

    override fun onLinkClick(url: String) {
        try {
            // A failure while opening the link goes to the view model's error handler.
            openUrl(requireHostActivity(), url)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }

    override fun onCommentAction(commentItem: CommentListItem) {
        viewModel.onCommentAction(commentItem)
    }
}
