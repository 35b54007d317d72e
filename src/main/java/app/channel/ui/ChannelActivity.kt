/*
 * Runs a chat screen for one channel: it builds the chat box, the message and reply lists and the
 * unread button, then links the view model's LiveData to handler objects that update those views.
 * Injection runs inside super.onCreate, so onCreate can read the lateinit fields after that call;
 * the views are inflated before any observer is registered. Picked files, camera results and
 * keyboard content go to the view model as uploads, and voice recordings end in stopRecording.
 * Leaving or archiving goes through a confirmation dialog, and the options menu offers mute and
 * pin toggles built from channelInfo and channelPin.
 */
package app.channel.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.showChannelItems
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType

import app.ui.clicks.BaseActivity
import app.di.AppComponent
import app.di.ProviderModule
import channel.ExpandedState
import dagger.hilt.internal.GeneratedComponentManager
import sync.SyncState
import app.base.BaseClickListener
import app.base.BaseLazyProvider
import observers.ObserverAdapter
import app.callbacks.ViewModelCallback
import app.chatbox.ChatBoxTextWatcher
import app.clicks.FunctionClickListener
import app.contacts.ContactViewStateHolder
import app.controllers.AttachmentPickerController
import app.controllers.ChannelViewController
import app.di.ChatListFactory
import app.di.ActivityFactory
import app.di.ControllerFactory
import app.di.SendButtonHandlerFactory
import app.controllers.UploadListMapper
import app.di.ChannelReadObserverFactory
import app.data.ChannelWithContacts
import db.toLiveData
import app.databinding.ChannelActivityBinding
import decoration.SpacingDecoration
import ag.Contact
import model.FileUpload
import app.files.FileUtils
import app.handlers.HandlerFunction
import app.listeners.ViewClickHandler
import app.livedata.LiveDataExtensions
import app.messages.CameraCapture
import app.messages.ChatBoxReplyListener
import links.LinkClickListener
import app.messages.MessageActionListener
import app.messages.MessageItem
import app.messaging.SnackbarMessageDisplay
import navigation.UrlNavigator
import app.queries.QueryCallable
import app.realtime.ModelSyncer
import app.results.ActivityResultHandler
import app.text.CommitContentListenerAdapter
import dialog.StringResource as ResourceString
import app.rx.RxFunctionAdapter
import app.links.UserColorHelper
import app.util.UiHelpers
import app.views.RecordingClickListener
import app.attachment.ViewUtils

import io.noties.markwon.editor.MarkwonEditorTextWatcher

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.di.HomePresenterFactory
import app.di.TopicRepositoryFactory
import app.di.ViewModelFactory
import app.links.AnalyticsTracker
import core.FeatureManager
import settings.PasswordStateHolder
import storage.SharedPrefsStorage

/**
 * Abstract base: subclasses supply inject() and onReadyForChannel(). As a CoroutineScope it
 * borrows lifecycleScope's context, so coroutines launched on the activity are cancelled when it
 * is destroyed.
 */
abstract class ChannelActivity : BaseActivity(0, 4), ChannelMessageClickListener, LinkClickListener, UploadDismissListener, AttachmentActionListener, MessageActionListener, ChatBoxReplyListener, CoroutineScope {

    /**
     * Built on first read from ChannelComponentFactory with selector 0. If the factory returns
     * anything other than a String, the cast throws ClassCastException at that first read.
     */
    val channelId: String by lazy { ChannelComponentFactory(this, 0).invoke() as String }

    /**
     * Open with a GROUP default, so a subclass can override it with another channel type.
     */
    open val channelType: ChannelType = ChannelType.GROUP

    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes while the views are rebuilt.
     */
    val viewModel: ChannelViewModel by viewModels()

    /**
     * Built lazily from the factory with selector 8; onCreate first reads it when it sets the
     * message list's adapter and registers the scroll controller's adapter observer.
     */
    val messageAdapter: MessageListAdapter by lazy { ChannelComponentFactory(this, 8).invoke() as MessageListAdapter }

    private val messageLayoutManager: LinearLayoutManager by lazy { ChannelComponentFactory(this, 9).invoke() as LinearLayoutManager }

    /**
     * This and the other lateinit fields are filled by inject(). Reading one before injection
     * throws UninitializedPropertyAccessException.
     */
    lateinit var attachmentPicker: AttachmentPickerController

    lateinit var cameraCapture: CameraCapture

    lateinit var channelViewHandler: ChannelViewController

    lateinit var fileDownloader: ActivityFactory

    lateinit var videoPicker: ChannelReadObserverFactory

    lateinit var notificationRemover: NotificationCanceller

    lateinit var modelSyncer: ModelSyncer

    lateinit var contactPicker: ChatListFactory

    lateinit var controllerFactory: ControllerFactory

    lateinit var audioPlayer: SendButtonHandlerFactory

    /**
     * onCreate configures this controller with the view model, a starting scroll mode and
     * listeners on the message list; stopRecording later switches its mode.
     */
    val scrollController: ScrollController by lazy { ChannelComponentFactory(this, 10).invoke() as ScrollController }

    /**
     * Nothing reads this field after onCreate touches it, which creates it together with the
     * screen.
     */
    private val unreadController: ChannelReadObserver by lazy { ChannelComponentFactory(this, 11).invoke() as ChannelReadObserver }

    lateinit var contactUtils: UserColorHelper

    lateinit var sharedPrefs: SharedPrefsStorage

    lateinit var homePresenterFactory: HomePresenterFactory

    lateinit var topicRepositoryFactory: TopicRepositoryFactory

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var passwordStateHolder: PasswordStateHolder

    lateinit var featureManager: FeatureManager

    lateinit var analyticsTracker: AnalyticsTracker

    private val recordingHelper: ToolbarController by lazy { ChannelComponentFactory(this, 13).invoke() as ToolbarController }

    private val messageDecoration: CombinedHeaderDecoration by lazy { ChannelComponentFactory(this, 14).invoke() as CombinedHeaderDecoration }

    /**
     * Its onTextChanged value is handed to the chat box in onCreate, so the chat box sees the
     * value read at that moment.
     */
    private val textChangeSource: ChannelInfoProvider by lazy { ChannelComponentFactory(this, 15).invoke() as ChannelInfoProvider }

    private val chatLayoutManager: LinearLayoutManager by lazy { ChannelComponentFactory(this, 16).invoke() as LinearLayoutManager }

    /**
     * Its clicked method becomes the chat box's send handler in onCreate, so that reference
     * creates this object there.
     */
    private val messageClickHandler: ChannelMessageStore by lazy { ChannelComponentFactory(this, 12).invoke() as ChannelMessageStore }

    val replyAdapter: ChatListController by lazy { ChannelComponentFactory(this, 1).invoke() as ChatListController }

    /**
     * A single lazily created recorder shared by the whole screen; stopRecording stops it, and
     * resets it when stopping fails.
     */
    val mediaRecorder: MediaRecorder by lazy { BaseLazyProvider(9).invoke() as MediaRecorder }

    /**
     * These click targets are built eagerly when the activity object is constructed, each holding
     * this activity and its own selector. Buttons reach them only after onCreate wires them up.
     */
    private val chooseFromGalleryHandler = ChannelComponentFactory(this, 2)

    private val chooseFromFilesHandler = ChannelComponentFactory(this, 3)

    private val chooseFileFromKeyboardHandler = ChannelEventHandler(this, 14)

    private val takePictureHandler = ChannelComponentFactory(this, 4)

    private val startRecordingHandler = ChannelComponentFactory(this, 5)

    private val stopRecordingHandler = ChannelEventHandler(this, 15)

    private val removeReplyHandler = ChannelComponentFactory(this, 6)

    private val sendButtonClickDoneHandler = ChannelComponentFactory(this, 7)

    private val uploadInProgressStateHolder = ContactViewStateHolder(
            ViewStateFunction(this, 0),
            ViewStateFunction(this, 1),
            ViewStateFunction(this, 2)
    )

    lateinit var binding: ChannelActivityBinding

    lateinit var resultLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>

    var job: Job? = null

    /**
     * Set by updateChannelState; true only when a membership exists and its isActive is false. A
     * null membership leaves it false.
     */
    var isReadOnly = false

    /**
     * True only when a membership exists and reports isAdmin; otherwise false.
     */
    var isAdmin = false

    /** Follows the permission requests of this screen. */
    val permissionHelper = PermissionHelper()

    /** The activity component of this screen, built on first use from the application's component. */
    private val activityComponent: ProviderModule by lazy {
        // The application object must implement GeneratedComponentManager and return an
        // AppComponent; if it does not, a cast throws on first use.
        ProviderModule((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent, this)
    }

    /**
     * Returning the lazy field means the first caller builds the component.
     */
    override fun generatedComponent(): Any = activityComponent

    /** Work started for this screen stops when the screen is destroyed. */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    init {
        // ComponentActivity dispatches this listener at the start of its own onCreate. So inject()
        // has run by the time super.onCreate returns in this class's onCreate.
        addOnContextAvailableListener { inject() }
    }

    /** Fills the injected fields before onCreate; SingleChannelInjector and GroupChannelInjector do it. */
    abstract fun inject()

    abstract fun onReadyForChannel()

    /**
     * Finishes the screen when the channel is archived, or when it is not archived but the current
     * user is missing from the contacts. finish() does not return early, so the chat box and the
     * flags below are still updated in that call.
     */
    open fun updateChannelState(channelWithContacts: ChannelWithContacts) {
        val isArchived = channelWithContacts.channel.archived == true
        val contacts = channelWithContacts.contacts
        if (!isArchived) {
            if (!contactUtils.containsCurrentUser(contacts)) {
                finish()
            }
        } else {
            finish()
        }

        val chatBox = binding.chatBox
        val utils = contactUtils

        // Sending is locked as soon as another member of the channel is deleted or inactive.
        val isLocked = contacts.any { contact ->
            val userStorage = utils.storage
            // Example: the current id is "u1" and the contacts are u1 (active) and u2 (inactive),
            // so u2 matches and sending locks. If the stored current id is blank, no contact
            // matches and nothing locks. The current user's own inactive flag never locks.
            !userStorage.currentUserId().isBlank() && contact.id != userStorage.currentUserId() && !contact.active
        }

        chatBox.isSendingDisabled = isLocked
        val chatBoxBinding = chatBox.binding
        chatBoxBinding.messageInput.isEnabled = !isLocked
        ViewUtils.showIf(chatBoxBinding.lockButton, isLocked)
        // The attachment buttons stay hidden while the channel is locked and also whenever the
        // chat box's config disables attachments.
        ViewUtils.hideIf(chatBoxBinding.buttonLayout, isLocked || chatBox.featureManager.config.attachmentsDisabled())
        ViewUtils.hideIf(chatBoxBinding.sendButton, isLocked)
        ViewUtils.hideIf(chatBoxBinding.startRecordingButton, isLocked)

        isReadOnly = channelWithContacts.membership?.isActive == false

        isAdmin = channelWithContacts.membership?.isAdmin == true
    }

    /**
     * Hides the chat box before asking. The dialog's answer arrives through the LiveData it
     * returns, which ChannelEventHandler selector 16 observes for as long as this activity is
     * alive.
     */
    fun showLeaveArchiveDialog(leaveGroup: Boolean) {
        ViewUtils.hide(binding.chatBox)

        // leaveGroup true picks the leave title, leave confirmation and leave button; false picks
        // the archive texts. The cancel button is the same in both cases.
        val (title, description, agreeButton) =
                if (leaveGroup) {
                    Triple(R.string.shared_leave, R.string.messaging_channel_leave_confirmation, R.string.shared_leave)
                } else {
                    Triple(R.string.messaging_channel_archive, R.string.messaging_channel_archive_confirmation, R.string.shared_archive)
                }

        val model = viewModel
        UiHelpers.showConfirmationDialog(ResourceString(title),
                ResourceString(description),
                ResourceString(agreeButton),
                ResourceString(R.string.shared_cancel),
                model.messageDisplay)
                .observe(this, ObserverAdapter(10, ChannelEventHandler(this, 16)))
    }

    /**
     * Shows in the status line while the stored messages are brought up to date, and when that
     * failed. A sync that ends within half a second shows nothing.
     */
    suspend fun handleLoadStatus(status: Set<*>) {
        // SYNCING is tested first, so a set holding both SYNCING and FAILED shows the in-progress
        // text. Any set with neither, including an empty one, clears the line by passing null.
        when {
            SyncState.SYNCING in status -> {
                // This delay suspends, so a caller that cancels this coroutine during the wait
                // skips the message.
                delay(500)
                binding.statusView.setMessage(getString(R.string.messaging_sync_in_progress))
            }
            SyncState.FAILED in status -> binding.statusView.setMessage(getString(R.string.messaging_sync_failed))
            else -> binding.statusView.setMessage(null)
        }
    }

    /** Leaves the channel once the user confirmed it; leaveResult tells how it went. */
    fun clearChatMessages() {
        // The outcome arrives through viewModel.leaveResult, which onCreate observes with handler
        // selector 2.
        viewModel.leaveChannel()
    }

    fun openDirectChat(contact: Contact) {
        // If opening the chat throws, the failure is reported through the view model's
        // error handler instead of being rethrown.
        try {
            router().openDirectChat(contact.id, true)
        } catch (exception: Exception) {
            viewModel.errorHandler.handle(exception)
        }
    }

    /**
     * The EMPTY sentinel is ignored. Otherwise the view model's file transfer manager starts the
     * download first. A one-shot observer with ChannelResultCallback(0) is then attached, with
     * this activity as its lifecycle owner.
     */
    override fun downloadAttachment(attachment: Attachment) {
        val model = viewModel
        if (attachment != Attachment.EMPTY) {
            val repository = model.fileTransferManager
            val result = androidx.lifecycle.t0_2<Unit>()
            val attachmentId = attachment.id
            repository.download(attachment)
            result.m(Unit)
            LiveDataExtensions.observeOnce(result, this, ChannelResultCallback(0))
        }
    }

    override fun replyTo(message: MessageItem) {
        // Assigning value rather than posting it must happen on the main thread. Observers of
        // replyingToMessage, including handler selector 3 from onCreate, see the new message.
        viewModel.replyingToMessage.value = message
    }

    /**
     * EMPTY is skipped. Unlike downloadAttachment, the result here is the LiveData returned by
     * downloadAttachment, passed to observeForeverOnce with ChannelResultCallback(4) and without
     * this activity as owner.
     */
    fun saveAttachment(attachment: Attachment) {
        val model = viewModel
        if (attachment != Attachment.EMPTY) {
            LiveDataExtensions.observeForeverOnce(model.fileTransferManager.downloadAttachment(attachment), ChannelResultCallback(4))
        }
    }

    /**
     * messageDisplay must be a SnackbarMessageDisplay or the cast throws. The LiveData it returns
     * is observed with handler selector 13.
     */
    fun showMessage(@StringRes messageId: Int) {
        val model = viewModel
        (model.messageDisplay as SnackbarMessageDisplay).showMessage(messageId)
                .observe(this, ObserverAdapter(10, ChannelEventHandler(this, 13)))
    }

    /**
     * Puts the chat box back into its non-recording layout first, so the UI is restored even when
     * stopping the recorder fails below.
     */
    fun stopRecording(forceSend: Boolean) {
        val chatBox = binding.chatBox
        val chatBoxBinding = chatBox.binding
        chatBoxBinding.cancelRecordingText.visibility = View.GONE
        chatBoxBinding.messageInput.visibility = View.VISIBLE
        chatBoxBinding.recordingIndicator.visibility = View.GONE
        // Mirrors updateChannelState: attachments come back only if the config allows them, and
        // the record button only if sending is not locked.
        chatBoxBinding.buttonLayout.visibility = if (chatBox.featureManager.config.attachmentsDisabled()) View.GONE else View.VISIBLE
        chatBoxBinding.startRecordingButton.visibility = if (chatBox.isSendingDisabled) View.GONE else View.VISIBLE
        chatBoxBinding.stopRecordingButton.visibility = View.GONE
        chatBoxBinding.sendButton.visibility = View.GONE
        chatBoxBinding.recordingTimer.stop()

        try {
            // MediaRecorder.stop throws a RuntimeException when nothing valid was recorded or the
            // recorder is not recording; the catch below handles that.
            mediaRecorder.stop()

            // forceSend true saves the voice message and returns, so the scroll mode is left
            // unchanged. false sends the recording and makes the list jump to the newest message.
            if (forceSend) {
                viewModel.saveVoiceMessage()
                return
            }
            viewModel.sendVoiceRecording()
            scrollController.mode = ScrollMode.SCROLL_TO_LAST_MESSAGE
        } catch (exception: Exception) {
            showMessage(R.string.messaging_voice_message_start_recording_failed)
            // Resetting returns the recorder to its idle state so a later recording can configure
            // it again.
            mediaRecorder.reset()
        }
    }

    override fun onUploadDismissed(upload: FileUpload) {
        val model = viewModel
        // The removal is launched on the view model's coroutine scope, not on this activity's.
        model.launch {
            model.removeUpload(upload)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The loading dialog is reset for every result, including cancelled ones. Only RESULT_OK
        // results with request code 101, 102 or 103 are handled here; everything else goes to
        // super.
        loadingDialog().reset()
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            when (requestCode) {
                // Resolves the returned content Uri to a file path, then uploads Uri.parse(path).
                // A missing Uri or null path does nothing. Any exception thrown while parsing or
                // uploading is only logged at debug level.
                101 -> {
                    val uri = data?.data
                    if (uri != null) {
                        val path = FileUtils.resolveFile(this, uri).path
                        if (path != null) {
                            try {
                                viewModel.uploadFile(true, Uri.parse(path))
                            } catch (exception: Exception) {
                                timber.log.Timber.d("Uri could not be parsed")
                            }
                        }
                    }
                }
                // Example: a multi-select returning clipData with 3 items uploads items 0, 1 and 2
                // in order. With no clipData, itemCount is 0 and the single data Uri is uploaded.
                // If both are absent, nothing happens.
                102 -> if (data != null) {
                    val itemCount = data.clipData?.itemCount ?: 0
                    if (itemCount > 0) {
                        data.clipData?.run {
                            repeat(itemCount) { i -> viewModel.uploadFile(true, getItemAt(i).uri) }
                        }
                    } else {
                        data.data?.let { uri -> viewModel.uploadFile(true, uri) }
                    }
                }
                // Takes the raw path of the returned Uri, wraps it as a file Uri and converts that
                // to a content Uri before uploading. Failures are logged and dropped.
                103 -> {
                    val path = data?.data?.path
                    if (path != null) {
                        try {
                            val uri = Uri.fromFile(File(path))
                            viewModel.uploadFile(true, FileUtils.toContentUri(this, uri))
                        } catch (exception: Exception) {
                            timber.log.Timber.d("Uri could not be parsed")
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Order matters: super.onCreate runs injection, views are inflated before anything touches
     * binding, and the lists get adapters before the scroll controller registers on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = viewModel
        // Only the first channel-with-contacts value reaches ViewModelCallback(model, 3). Later
        // values of the same query go to handler selector 8, registered further down.
        LiveDataExtensions.observeForeverOnce(model.getChannelWithContacts(channelId), ViewModelCallback(model, 3))

        // registerForActivityResult has to be called before the activity is STARTED, which is why
        // it sits in onCreate.
        resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), ActivityResultHandler(this, 12))

        // This observer is registered before binding is set. That is harmless because a
        // lifecycle-bound LiveData delivers only once the activity is started, after onCreate has
        // assigned binding.
        viewModel.fileTooLarge.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 0)))

        binding = ChannelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener(BaseClickListener(7, this, toolbar))

        binding.toolbarContent.setOnClickListener(ViewClickHandler(this, 7))

        val chatBox = binding.chatBox
        // The bound reference reads messageClickHandler now, creating it during onCreate.
        chatBox.sendButtonClickHandler = messageClickHandler::clicked
        chatBox.onMessageTextChanged = textChangeSource.onTextChanged
        chatBox.scope = this
        chatBox.gravity = 1
        chatBox.setBackgroundColor(ContextCompat.getColor(chatBox.context, R.color.background_white))
        chatBox.inputCommitContentListener = CommitContentListenerAdapter(6, chooseFileFromKeyboardHandler)

        val chatBoxBinding = chatBox.binding
        val buttonLayout = chatBoxBinding.buttonLayout
        chatBox.gravity = 8388691
        buttonLayout.visibility = if (chatBox.featureManager.config.attachmentsDisabled()) View.GONE else View.VISIBLE

        // Example: an empty message text starts the attachment row Expanded; any existing text
        // starts it Collapsed.
        val initialState: ExpandedState = if (chatBox.messageText.length == 0) ExpandedState.Expanded else ExpandedState.Collapsed
        val galleryHandler = HandlerFunction(13, chooseFromGalleryHandler)
        val filesHandler = HandlerFunction(14, chooseFromFilesHandler)
        val cameraHandler = HandlerFunction(15, takePictureHandler)
        // This must be set before the buttons below read contentVisibility and buttonVisibility,
        // or they would take the visibility of the earlier state.
        buttonLayout.expandedState = initialState

        val buttonsBinding = buttonLayout.binding
        val toggleButton = buttonsBinding.expandButton
        toggleButton.setBackgroundResource(ViewUtils.selectableBackground(toggleButton))
        toggleButton.setImageResource(R.drawable.ic_attachments_minimized)
        toggleButton.visibility = buttonLayout.expandedState.contentVisibility
        toggleButton.setOnClickListener(ViewClickHandler(buttonLayout, 8))

        val documentButton = buttonsBinding.documentButton
        documentButton.setBackgroundResource(ViewUtils.selectableBackground(documentButton))
        documentButton.setImageResource(R.drawable.ic_document)
        documentButton.visibility = buttonLayout.expandedState.buttonVisibility
        documentButton.setOnClickListener(FunctionClickListener(1, filesHandler))
        val buttons = buttonLayout.buttons
        // buttons gathers the document, camera and gallery buttons in that order; the expand
        // toggle is not added.
        buttons.add(documentButton)

        val cameraButton = buttonsBinding.cameraButton
        cameraButton.setBackgroundResource(ViewUtils.selectableBackground(cameraButton))
        cameraButton.setImageResource(R.drawable.ic_camera)
        cameraButton.visibility = buttonLayout.expandedState.buttonVisibility
        cameraButton.setOnClickListener(FunctionClickListener(2, cameraHandler))
        buttons.add(cameraButton)

        val galleryButton = buttonsBinding.galleryButton
        galleryButton.setBackgroundResource(ViewUtils.selectableBackground(galleryButton))
        galleryButton.setImageResource(R.drawable.ic_gallery)
        galleryButton.visibility = buttonLayout.expandedState.buttonVisibility
        galleryButton.setOnClickListener(FunctionClickListener(3, galleryHandler))
        buttons.add(galleryButton)

        chatBoxBinding.recordingIndicator.visibility = View.GONE

        val inputBackground = chatBoxBinding.inputBackground
        inputBackground.setBackgroundResource(ViewUtils.selectableBackground(inputBackground))

        val recordingTimer = chatBoxBinding.recordingTimer
        recordingTimer.setTextColor(ContextCompat.getColor(recordingTimer.context, R.color.n200))
        recordingTimer.gravity = 16

        val input = chatBoxBinding.messageInput
        // The input shares the chat box's listener, so content committed from the keyboard reaches
        // chooseFileFromKeyboardHandler.
        input.commitContentListener = chatBox.inputCommitContentListener
        val inputDrawable = GradientDrawable()
        inputDrawable.shape = GradientDrawable.RECTANGLE
        inputDrawable.cornerRadius = ViewUtils.dpToPx(19).toFloat()
        inputDrawable.setColor(ResourcesCompat.getColor(input.resources, R.color.n35, null))
        input.background = inputDrawable
        input.setHint(R.string.shared_write_comment)
        input.setTextAppearance(R.style.TextAppearance_Coyo_Default)
        input.typeface = ViewUtils.regularTypeface(input)
        input.inputType = 213073
        input.minHeight = ViewUtils.dpToPx(40)
        input.gravity = 16
        input.addTextChangedListener(ChatBoxTextWatcher(chatBox, 2))
        // Markwon pre-renders the markdown on the given executor and then applies the spans to the
        // input. Each onCreate creates a new cached thread pool for this.
        input.addTextChangedListener(MarkwonEditorTextWatcher.withPreRender(chatBox.markwonEditor, Executors.newCachedThreadPool(), input))

        val cancelRecordingText = chatBoxBinding.cancelRecordingText
        cancelRecordingText.minHeight = ViewUtils.dpToPx(40)
        val cancelDrawable = GradientDrawable()
        cancelDrawable.shape = GradientDrawable.RECTANGLE
        cancelDrawable.cornerRadius = ViewUtils.dpToPx(19).toFloat()
        cancelDrawable.setColor(ResourcesCompat.getColor(cancelRecordingText.resources, R.color.n35, null))
        cancelRecordingText.background = cancelDrawable
        cancelRecordingText.visibility = View.GONE
        cancelRecordingText.gravity = 1
        cancelRecordingText.text = cancelRecordingText.resources.getString(R.string.messaging_voice_message_cancel)
        cancelRecordingText.setTextAppearance(R.style.TextAppearance_Coyo_Default)
        cancelRecordingText.typeface = cancelRecordingText.resources.getFont(R.font.bold)
        cancelRecordingText.textAlignment = 4
        cancelRecordingText.setTextColor(ContextCompat.getColor(cancelRecordingText.context, R.color.r400))
        // The cancel text and the stop button both lead to stopRecordingHandler, through
        // RecordingClickListener selectors 0 and 1.
        cancelRecordingText.setOnClickListener(RecordingClickListener(0, stopRecordingHandler))

        chatBox.message = ""

        val sendButton: View = chatBoxBinding.sendButton
        // The send button starts disabled and hidden from recording flows. stopRecording also
        // hides it, so other code must enable or show it.
        sendButton.isEnabled = false
        sendButton.setBackgroundResource(ViewUtils.selectableBackground(sendButton))
        sendButton.setOnClickListener(SendClickListener(7, chatBoxBinding, chatBox, sendButtonClickDoneHandler))

        val startRecordingButton: View = chatBoxBinding.startRecordingButton
        // The record button starts hidden even though it is enabled.
        startRecordingButton.visibility = View.GONE
        startRecordingButton.isEnabled = true
        startRecordingButton.setBackgroundResource(ViewUtils.selectableBackground(startRecordingButton))
        startRecordingButton.setOnClickListener(FunctionClickListener(5, startRecordingHandler))

        val stopRecordingButton: View = chatBoxBinding.stopRecordingButton
        stopRecordingButton.setOnClickListener(RecordingClickListener(1, stopRecordingHandler))
        stopRecordingButton.visibility = View.GONE
        stopRecordingButton.isEnabled = true
        stopRecordingButton.setBackgroundResource(ViewUtils.selectableBackground(stopRecordingButton))

        binding.replyList.run {
            // The reply list starts hidden; other code must show it.
            visibility = View.GONE
            setBackgroundColor(ContextCompat.getColor(context, R.color.channel_message_background_color))
            layoutManager = chatLayoutManager
            addItemDecoration(SpacingDecoration(0, true, ViewUtils.dpToPx(4)))
            adapter = replyAdapter
        }

        binding.messageList.run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.channel_message_background_color))
            layoutManager = messageLayoutManager
            adapter = messageAdapter
            addItemDecoration(messageDecoration)
            // With zero change and move durations, updated and moved rows snap into place, while
            // additions and removals keep the animator's default timing.
            itemAnimator?.run {
                changeDuration = 0
                moveDuration = 0
            }
        }

        binding.unreadButton.run {
            val scrollDownHandler = ChannelComponentFactory(this@ChannelActivity, 17)
            setBackgroundResource(ViewUtils.selectableBackground(this))
            setPadding(ViewUtils.dpToPx(11), ViewUtils.dpToPx(11), ViewUtils.dpToPx(11), ViewUtils.dpToPx(10))
            isClickable = true
            setOnClickListener(FunctionClickListener(6, scrollDownHandler))
            val cornerRadius = ViewUtils.dpToPx(14).toFloat()
            val strokeWidth = ViewUtils.dpToPx(1)
            val drawable = GradientDrawable()
            // cornerRadii holds four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Radius pairs in the first and last slots round the left side only.
            drawable.shape = GradientDrawable.RECTANGLE
            // Only the left corners are rounded.
            drawable.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, cornerRadius, cornerRadius)
            drawable.setColor(ResourcesCompat.getColor(resources, R.color.background_white, null))
            drawable.setStroke(strokeWidth, ResourcesCompat.getColor(resources, R.color.unread_background_border_color, null))
            background = drawable
            // A direction of 1 asks whether the list can scroll further down. This is checked only
            // once, here.
            visibility = if (binding.messageList.canScrollVertically(1)) View.VISIBLE else View.GONE
        }

        binding.replyingToView.setRemoveReplyingToMessageClickHandler(removeReplyHandler)

        scrollController.run {
            val channelViewModel = this@ChannelActivity.viewModel
            // A null savedInstanceState means a fresh start rather than a recreation. Only then
            // does the first unreadMessages value go to observer 0; every value goes to observer
            // 1. After a rotation, only observer 1 runs.
            val shouldShowInitialState = savedInstanceState == null
            // Inside run, viewModel resolves to the scroll controller's own property. That is why
            // the activity's view model was captured above as channelViewModel.
            viewModel = channelViewModel
            mode = ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE
            if (shouldShowInitialState) {
                LiveDataExtensions.observeOnce(channelViewModel.unreadMessages, activity, ScrollControllerObserver(this, 0))
            }
            viewModel.unreadMessages.observe(activity, ScrollControllerObserver(this, 1))
            // Both registrations rely on the message list already having its adapter from the
            // block above.
            activity.binding.messageList.addOnScrollListener(scrollListener)
            activity.messageAdapter.registerAdapterDataObserver(adapterObserver)
        }

        modelSyncer.syncState.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 4)))

        viewModel.pendingAttachments.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 5)))

        viewModel.unreadMessages.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 6)))

        viewModel.unreadCount.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 7)))

        viewModel.getChannelWithContacts(channelId).observe(this, ObserverAdapter(10, ChannelEventHandler(this, 8)))

        viewModel.errorHandler.errors.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 9)))

        // Uploads of this channel that are not yet linked to an attachment.
        val uploadViewModel = viewModel
        val uploadChannelId = channelId
        val uploadDao = uploadViewModel.attachmentDaoWrapper.uploadDao
        // The query reads uploads of one channel that have no attachment id yet. It takes one
        // argument, bound at position 1 to the channel id.
        val query = androidx.room.RoomSQLiteQuery.acquire(argumentCount = 1,
                query = "SELECT attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile  FROM attachment_upload JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.channelId = ? AND attachment_upload.attachmentId IS NULL")
        if (uploadChannelId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, uploadChannelId)
        }
        // The query reads these two tables.
        val tables = arrayOf("attachment_upload", "file_upload")
        val source = d9.q0_2.a(uploadDao.database, tables, QueryCallable(5, uploadDao, query))
        val mapper = RxFunctionAdapter(UploadListMapper(10))
        // UploadListMapper maps each result. distinctUntilChanged drops a list equal to the
        // previous one, and debounce emits only after 150 ms without a change. Work subscribes on
        // the database scheduler and delivers on the main-thread scheduler, and LATEST keeps only
        // the newest list for a slow consumer. Example: three changes 50 ms apart yield one list
        // 150 ms after the last change.
        val uploads = io.reactivex.rxjava3.internal.operators.observable.ObservableMap<Any, Any>(source, mapper).distinctUntilChanged().debounce(150L, TimeUnit.MILLISECONDS).subscribeOn(uploadViewModel.dbScheduler).observeOn(uploadViewModel.mainThreadScheduler).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
        // The LiveData is debounced by another 150 ms before handler selector 10 receives the
        // list.
        UiHelpers.debounce(uploads.toLiveData(), 150L)
                .observe(this, ObserverAdapter(10, ChannelEventHandler(this, 10)))

        viewModel.scrollEvent.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 11)))

        viewModel.uploadInProgress.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 12)))

        viewModel.replyingToMessage.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 3)))

        viewModel.leaveResult.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 2)))

        viewModel.selectedFilePath.observe(this, ObserverAdapter(10, ChannelEventHandler(this, 1)))

        // Notifications are cancelled each time the screen is created.
        notificationRemover.cancelNotifications()

        // Create the lazily built helpers together with the screen.
        unreadController
        recordingHelper

        // The menu shows mute or unmute as the backend describes the channel, pin or unpin as this device keeps it.
        viewModel.channelInfo.observe(this) { invalidateOptionsMenu() }
        // Each change of either value rebuilds the menu through onPrepareOptionsMenu.
        viewModel.channelPin.observe(this) { invalidateOptionsMenu() }
        // Requests fresh channel info; the result arrives through the channelInfo observer above.
        viewModel.refreshChannelInfo()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Either value can still be null before its first load; showChannelItems receives them as
        // they are. Returning true keeps the menu shown.
        menu.showChannelItems(viewModel.channelInfo.value, viewModel.channelPin.value)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // primaryAt maps the item id to a ChannelMenuItem. Only the four mute and pin entries are
        // handled here and return true; any other item goes to super.
        when (ChannelMenuItem.Companion.primaryAt(item.itemId)) {
            ChannelMenuItem.MUTE_CHANNEL -> viewModel.setMuted(true)
            ChannelMenuItem.UNMUTE_CHANNEL -> viewModel.setMuted(false)
            ChannelMenuItem.PIN_CHANNEL -> viewModel.setPinned(true)
            ChannelMenuItem.UNPIN_CHANNEL -> viewModel.setPinned(false)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Only a value of true triggers this; null or false does nothing. The call passes
        // forceSend true, so the recording is saved rather than sent.
        if (viewModel.uploadInProgress.value == true) {
            stopRecording(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper returns to IDLE for every result, whatever the request code.
        permissionHelper.state = PermissionHelper.PermissionState.IDLE
        // Only request code 200 with a non-empty first result equal to 0 posts true. A 200
        // result with no grant posts false. Other request codes post nothing.
        if (requestCode == 200) {
            // The isNotEmpty check protects the index when the request was interrupted and the
            // array is empty. 0 is PackageManager.PERMISSION_GRANTED. postValue delivers the
            // result to observers later, on the main thread.
            viewModel.recordPermissionGranted.postValue(grantResults.isNotEmpty() && grantResults[0] == 0)
        }
    }

    /**
     * Any exception while opening the link goes to the view model's error handler. Its errors
     * LiveData is observed in onCreate with handler selector 9.
     */
    override fun onLinkClick(url: String) {
        try {
            UrlNavigator(this).openUrl(url)
        } catch (exception: Exception) {
            viewModel.errorHandler.handle(exception)
        }
    }
}
