/*
 * Lets the user compose a timeline post from text, picked images or files, link previews and
 * mentions, all held by CreateTimelineItemViewModel. onCreate wires the bound views to the view
 * model's LiveData and to listener objects. Picked media comes back either through the pickMedia
 * launcher to ContentHandler or through onActivityResult, which turns each returned URI into an
 * attachment with addAttachmentFromUri. On first creation an intent extra can open a picker at
 * once; cancelling that picker closes the screen. The post menu item sends the typed text with the
 * current user id.
 */
package com.quaranix.messenger.android.feature.home.timeline.createitem

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import model.FileUpload
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import el.PermissionUtils
import app.di.ChatListFactory
import app.di.NotificationManagerFactory
import app.di.AppComponent
import app.di.SwitchingProvider
import app.files.FileUtils
import java.io.File
import javax.inject.Inject
import kc.ActivityCreateTimelineItemBinding
import app.timeline.createitem.BindingObserver
import app.timeline.createitem.ButtonClickListener
import app.timeline.createitem.MultiTouchListener as ContainerTouchListener
import app.timeline.createitem.ContentHandler
import app.timeline.createitem.CreateItemObserver
import app.timeline.createitem.PostTextHolder
import app.timeline.createitem.TimelineTextWatcher as PostTextWatcher
import app.timeline.details.MediaPreviewAdapter
import image.ImageLoader
import decoration.SpacingDecoration as SpacingItemDecoration
import app.ui.clicks.BaseActivity as ChatListBase
import utils.debounce
import app.attachment.dpToPx
import t8.BindingClickListener
import app.attachment.ViewUtils
import tl.MediaPickerRequests
import app.home.CallbackHandler
import mention.MentionPresenter
import app.ui.binding.viewBinding
import unnamed.SuggestionsCallback
import app.channel.ui.ImageAdapter
import app.channel.ui.UploadDismissListener
import links.LinkClickListener
import storage.SharedPrefsStorage

class CreateTimelineItemActivity :
    ChatListBase(R.layout.activity_create_timeline_item, 21),
    UploadDismissListener,
    LinkClickListener,
    PostTextHolder {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var chatListFactory: ChatListFactory

    @Inject
    lateinit var sharedPreferences: SharedPrefsStorage

    var hasPendingChanges: Boolean = false

    lateinit var notificationManagerFactory: NotificationManagerFactory

    // Request codes 4 and 5 belong to the pickers opened from the initial intent action
    @Suppress("TooGenericExceptionCaught")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Runs for every result, cancelled or not, before any branch below.
        loadingDialog().reset()

        // Request codes 4 and 5 only come from the picker opened by the initial action, so
        // cancelling it leaves the screen; other cancelled codes go to the base class, and the
        // return keeps the success branches from running.
        if (resultCode != Activity.RESULT_OK) {
            when (requestCode) {
                4,
                5 -> {
                    onBackPressed()
                }
                else -> super.onActivityResult(requestCode, resultCode, resultData)
            }
            return
        }
        when (requestCode) {
            // For request code 2 the returned URI's path is a file path: it is wrapped as a file
            // URI and turned into a content URI before it is added; if that throws, the error is
            // logged and nothing is added.
            2 -> {
                resultData?.data?.let {
                    it.path?.let { path ->
                        try {
                            val uri = Uri.fromFile(File(path))
                            viewModel.addAttachmentFromUri(true, FileUtils.toContentUri(this, uri))
                        } catch (internalError: Exception) {
                            timber.log.Timber.d("Uri could not be parsed")
                            timber.log.Timber.e(internalError)
                            return
                        }
                    }
                }
            }
            // Codes 1 and 4 carry one URI, which is resolved to a file path and parsed back into a
            // Uri; a failed parse drops the result silently apart from a debug log.
            1,
            4 ->
                resultData?.let {
                    it.data?.let { uri ->
                        val uriString = FileUtils.resolveFile(this, uri).path
                        uriString?.let { path ->
                            try {
                                val imageUri = Uri.parse(path)
                                viewModel.addAttachmentFromUri(true, imageUri)
                            } catch (internalError: Exception) {
                                timber.log.Timber.d("Uri could not be parsed")
                                return
                            }
                        }
                    }
                }
            // Codes 3 and 5 may return several items in clipData, each added in order; if clipData
            // is missing or empty, the single data URI is used instead. For example, picking three
            // files gives count 3 and three addAttachmentFromUri calls.
            3,
            5 -> {
                if (resultData != null) {
                    val count = resultData.clipData?.itemCount ?: 0
                    if (count > 0) {
                        resultData.clipData?.let { clipData ->
                            for (n in 0 until count) {
                                viewModel.addAttachmentFromUri(true, clipData.getItemAt(n).uri)
                            }
                        }
                    } else {
                        resultData.data?.let { uri ->
                            viewModel.addAttachmentFromUri(true, uri)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, resultData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Although marked for injection, this field is set here from the component;
        // onOptionsItemSelected reads it, so it must be set before the menu is used.
        sharedPreferences = (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
        // Must be set before mentionPresenter is first read, since that lazy value calls this
        // factory.
        notificationManagerFactory = SwitchingProvider(generatedComponent() as AppComponent, null, 11, 0).get() as NotificationManagerFactory

        // Registered in onCreate because an activity result launcher has to be registered before
        // the activity is started.
        pickMedia = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), ContentHandler(this))

        // The extra is read only when savedInstanceState is null, so a recreated activity does not
        // reopen the picker; codes 5 and 4 mark these pickers for the cancel handling in
        // onActivityResult.
        when (if (savedInstanceState == null) intent?.extras?.getString(KEY_INITIAL_ACTION) else null) {
            KEY_OPEN_FILE_PICKER -> openFilePicker(5)
            KEY_OPEN_IMAGE_PICKER -> openImagePicker(4)
        }
        binding.apply {
            viewModel.getTitle(viewModel.recipientName).observe(
                this@CreateTimelineItemActivity,
                Observer(BindingObserver(this, this@CreateTimelineItemActivity))
            )

            viewModel.enableSenderLiveData.observe(
                this@CreateTimelineItemActivity,
                Observer<String> { CallbackHandler(this, 11)(it) }
            )
            setSupportActionBar(createToolbar)
            createTopContainer.setOnTouchListener(ContainerTouchListener(this, 0))

            postText.addTextChangedListener(PostTextWatcher(this@CreateTimelineItemActivity, 1))
            postText.commitContentListener = ContentHandler(this@CreateTimelineItemActivity)

            // The link previews and the media previews each get their own LinearLayoutManager, as
            // one layout manager cannot serve two RecyclerViews.
            linkRecyclerView.layoutManager = layoutManager
            linkRecyclerView.adapter = attachmentAdapter
            linkRecyclerView.addItemDecoration(SpacingItemDecoration(0, true, 4.dpToPx()))
            debounce(viewModel.clientLiveData, 150L).observe(
                this@CreateTimelineItemActivity,
                Observer(BindingObserver(this@CreateTimelineItemActivity, this))
            )

            photoButton.setOnClickListener(ButtonClickListener(this@CreateTimelineItemActivity, 0))
            fileButton.setOnClickListener(ButtonClickListener(this@CreateTimelineItemActivity, 1))
            cameraButton.setOnClickListener(ButtonClickListener(this@CreateTimelineItemActivity, 2))
            postText.addTextChangedListener(PostTextWatcher(this@CreateTimelineItemActivity, 0))

            mediaRecyclerView.layoutManager = mediaLayoutManager
            mediaRecyclerView.adapter = mediaPreviewItemsAdapter

            // Mentions are set up only with the feature flag; this first read of mentionPresenter
            // creates it through notificationManagerFactory.
            if (featureFlags.isMentionEnabled()) {
                ViewUtils.setupMentions(postText, mentionPresenter, SuggestionsCallback(this, 17))
            }

            mentionButton.setOnClickListener(BindingClickListener(this, 24))

            viewModel.tracker.trackScreenView("Timeline post creation")

            // Three observers share CreateItemObserver with cases 0, 1 and 2 for media previews,
            // post state and creation errors.
            viewModel.mediaPreviewItemsLiveData.observe(
                this@CreateTimelineItemActivity,
                Observer(CreateItemObserver(this@CreateTimelineItemActivity, 0))
            )

            viewModel.postState.observe(
                this@CreateTimelineItemActivity,
                Observer(CreateItemObserver(this@CreateTimelineItemActivity, 1))
            )

            viewModel.createItemError.observe(
                this@CreateTimelineItemActivity,
                Observer(CreateItemObserver(this@CreateTimelineItemActivity, 2))
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_timeline_item_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuPostTimelineItem -> {
                // The text is taken as typed, untrimmed; super is still called for every item.
                viewModel.postTimelineItem(
                    binding.postText.text.toString(),
                    sharedPreferences.currentUserId(),
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLinkClick(url: String) {
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the activity is leaving for good, not on a pause caused
        // by a picker or another screen.
        if (isFinishing) {
            ViewUtils.hideKeyboard(binding.root)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Refreshed each time the menu is prepared; stays null until then, or if the menu is null.
        menuPostItem = menu?.findItem(R.id.menuPostTimelineItem)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun removeLinkPreview(linkPreview: LinkPreviewResponse) {
        viewModel.removeLinkPreview(linkPreview)
    }

    override fun onUploadDismissed(upload: FileUpload) {
        viewModel.removeUpload(upload)
    }

    /**
     * With the permission, the system photo picker is launched and its result goes to
     * ContentHandler, so requestCode is unused and onActivityResult never sees that pick; without
     * it, the image chooser intent returns through onActivityResult under requestCode.
     */
    fun openImagePicker(requestCode: Int) {
        if (PermissionUtils.hasPermission(this)) {
            pickMedia.launch(MediaPickerRequests.create())
        } else {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
        }
    }

    fun openFilePicker(requestCode: Int) {
        // The chosen files come back through onActivityResult under the same request code.
        router().openFileChooser(requestCode)
    }

    companion object {
        const val KEY_INITIAL_ACTION = "key_initial_action"
        const val KEY_OPEN_IMAGE_PICKER = "key_open_image_picker"
        const val KEY_OPEN_FILE_PICKER = "key_open_file_picker"
    }

    /**
     * Assigned in onCreate; opening the image picker before that throws.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val binding: ActivityCreateTimelineItemBinding by viewBinding(ActivityCreateTimelineItemBinding::bind)

    private val attachmentAdapter by lazy {
        ImageAdapter(
            object : LinkClickListener {
                override fun onLinkClick(url: String) {
                }
            }
        )
    }

    /**
     * Scoped to the activity, so the draft survives configuration changes.
     */
    val viewModel: CreateTimelineItemViewModel by viewModels()
    private val mentionPresenter by lazy {
        notificationManagerFactory.createNotificationManager(this, this)
    }
    private val mediaPreviewItemsAdapter by lazy {
        MediaPreviewAdapter(this)
    }

    private val mediaLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    var menuPostItem: MenuItem? = null
}
