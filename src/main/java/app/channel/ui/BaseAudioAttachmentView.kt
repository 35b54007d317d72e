/*
 * Binds one message's audio attachment to an AudioPlayerView and keeps the view in step with that
 * attachment's transfer status and playback. Each bind resets the player, detaches the observers
 * left from the previous item, subscribes two observers to the attachment's status LiveData, then
 * sets the size text, the tint and the click handlers. Coroutines run in a scope made of the given
 * dispatcher and a job that follows the owner's lifecycle: the job is replaced on ON_CREATE and
 * cancelled on ON_DESTROY, and playback is paused on ON_STOP.
 */
package app.channel.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.SeekBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.bubble.BubbleSide
import app.contacts.ListItem
import image.ImageLoader
import app.messages.MessageItem
import app.observers.DispatchingObserver
import links.LinkClickListener
import app.state.StateObserver
import app.time.TimeRenderer
import filetransfer.FileTransferStatus as DownloadState
import filetransfer.FileTransferManager
import app.ui.UiUtils
import app.attachment.AudioAttachmentLayout as AudioPlayerView
import app.attachment.ViewUtils
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext

/**
 * The init block registers this instance with lifecycleOwner, so the annotated ON_CREATE, ON_STOP
 * and ON_DESTROY handlers run for as long as the owner lives.
 */
class AudioAttachmentView(
    context: Context,
    val fileTransferManager: FileTransferManager,
    private val lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineContext
) : BaseAudioAttachmentView(AudioPlayerView(context)), LifecycleObserver, CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val context: Context = context
    /**
     * Parent of every coroutine launched through this scope. After ON_DESTROY it is cancelled, so
     * a launch made before the next ON_CREATE gets a cancelled parent and its download never runs.
     */
    private var job: CompletableJob = SupervisorJob()
    private var isAudioPrepared = false
    /**
     * Status stream of the attachment bound last. It is kept so the next bind can remove both
     * observers from it before it subscribes to the new attachment's stream.
     */
    private var attachmentLiveData: LiveData<DownloadState>? = null
    private var downloadViewObserver: Observer<DownloadState?>? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * One instance per view, reused on every bind, so bind can remove this same instance from the
     * previous status stream.
     */
    private val downloadStateObserver = StateObserver(this, 6)

    /**
     * true while the file is not downloaded or its download failed. A null state counts as false,
     * so play is not blocked.
     */
    private fun hasDownloadState(audioAttachmentView: AudioAttachmentView) : Boolean = audioAttachmentView.attachmentLiveData?.value.let { it == DownloadState.NotDownloaded || it == DownloadState.Failed }

    /**
     * Views are reused for different messages, so bind clears playback and old subscriptions
     * before it wires the new item. The status wiring and the button handlers are only set when
     * currentItem is non-null after bindMessage.
     */
    override fun bind(item: ListItem?) {
        val attachmentItem = item as MessageItem?
        super.bindMessage(attachmentItem)
        val audioPlayerView = messageView as AudioPlayerView
        audioPlayerView.mediaPlayer.reset()
        attachmentItem?.attachment?.let {
            audioPlayerView.setAttachment(it)
        }
        currentItem?.let { current ->
            val attachment = current.attachment!!
            audioPlayerView.setAttachment(attachment)
            // Without these removals, observers from earlier binds would keep pushing another
            // attachment's state into this reused view.
            attachmentLiveData?.removeObserver(downloadStateObserver)
            downloadViewObserver?.let { attachmentLiveData?.removeObserver(it) }
            val previousAttachmentLiveData = fileTransferManager.getTransferStatus(attachment)
            // Both observers are tied to lifecycleOwner, so LiveData drops them on its own when
            // the owner is destroyed.
            previousAttachmentLiveData.observe(lifecycleOwner, downloadStateObserver)
            attachmentLiveData = previousAttachmentLiveData
            val viewObserver = Observer<DownloadState?> { state ->
                audioPlayerView.setDownloadState(state)
            }
            downloadViewObserver = viewObserver
            previousAttachmentLiveData.observe(lifecycleOwner, viewObserver)
            // Binary steps, for example 1536 bytes: log1024 is about 1.06, so index 1, and
            // 1536/1024 gives "1.5 kB". A size of zero or less shows "0".
            audioPlayerView.messageData.text = attachment.fileSize.let { size ->
                // Human readable size with binary (1024) steps
                if (size <= 0L) {
                    "0"
                } else {
                    val units = listOf("B", "kB", "MB", "GB", "TB")
                    val bytes = size.toDouble()
                    // Another example: 3,145,728 bytes gives a ratio of about 2.16, so index 2,
                    // and 3,145,728 / 1024² gives "3 MB". For 500 bytes the index is 0, so it
                    // shows "500 B".
                    val index = (Math.log10(bytes) / Math.log10(1024.0)).toInt()
                    DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0, index.toDouble())) + " " + units[index]
                }
            }
            // Left-side bubbles are tinted with action_color and all other sides with white. On
            // the white branch the progress tint is set again after applyTint, so Color.WHITE is
            // the value that stays.
            if (current.alignment == BubbleSide.LEFT) {
                applyTint(R.color.action_color)
            } else {
                applyTint(R.color.white)
                audioPlayerView.audioProgress.progressTintList = ColorStateList.valueOf(Color.WHITE)
            }
            // The download button and the download-failed button start the same download, so a
            // retry is handled the same way as a first attempt.
            audioPlayerView.downloadButton.setOnClickListener {
                current.attachment?.let { attachment -> updateAttachment(attachment) }
            }
            audioPlayerView.downloadFailedButton.setOnClickListener {
                current.attachment?.let { attachment -> updateAttachment(attachment) }
            }
            audioPlayerView.playButton.setOnClickListener {
                // Playback is blocked only when the status is NotDownloaded or Failed. The
                // progress updater is posted to the view, so it runs on the UI thread after the
                // click has been handled.
                if (!hasDownloadState(this)) {
                    audioPlayerView.mediaPlayer.start()
                    audioPlayerView.post(AudioProgressUpdater(this, 1))
                }
            }
            audioPlayerView.pauseButton.setOnClickListener {
                audioPlayerView.mediaPlayer.pause()
                audioPlayerView.post(AudioProgressUpdater(this, 0))
            }
        }
        audioPlayerView.audioProgress.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            // The player seeks only when the touch is released, not on every progress change. The
            // seek bar's progress goes straight to seekTo, so its range must be in the player's
            // position units.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.progress?.let { audioPlayerView.mediaPlayer.seekTo(it) }
            }
        })
    }

    fun updateAttachment(attachment: Attachment) {
        // EMPTY attachments are skipped. The download runs in this scope, so it is tied to job and
        // is cancelled by clear.
        if(attachment != Attachment.EMPTY) launch(Dispatchers.Main) {
                fileTransferManager.download(attachment)
            }
    }

    /**
     * Applies one color resource to the size text, the thumb, the download spinner, the
     * backgrounds, the progress track and all four buttons. The backgrounds are tinted only when
     * they exist.
     */
    fun applyTint(@ColorRes colorRes: Int) {
        val audioPlayerView = messageView as AudioPlayerView
        audioPlayerView.messageData.setTextColor(UiUtils.resolveColor(context, colorRes))
        ViewUtils.tintDrawable(colorRes, context, audioPlayerView.audioProgress.thumb)
        ViewUtils.tintDrawable(colorRes, context, audioPlayerView.downloadProgress.indeterminateDrawable)
        audioPlayerView.downloadProgress.background?.let { ViewUtils.tintDrawable(colorRes, context, it) }
        audioPlayerView.downloadFailedButton.background?.let { ViewUtils.tintDrawable(colorRes, context, it) }
        audioPlayerView.audioProgress.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        ViewUtils.tintView(audioPlayerView.playButton, colorRes, context)
        ViewUtils.tintView(audioPlayerView.pauseButton, colorRes, context)
        ViewUtils.tintView(audioPlayerView.downloadButton, colorRes, context)
        ViewUtils.tintView(audioPlayerView.downloadFailedButton, colorRes, context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        // The coroutines are cancelled first, then the player is stopped and reset, so no pending
        // download callback outlives the owner.
        job.cancel()
        val audioPlayer = messageView as AudioPlayerView
        audioPlayer.mediaPlayer.stop()
        audioPlayer.mediaPlayer.reset()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        // A cancelled job cannot be reused, so a new SupervisorJob is needed before launches work
        // again after a destroy and create cycle.
        job = SupervisorJob()
    }

    /**
     * Pause on ON_STOP so audio does not keep playing while the owner is not visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // The player is paused, and the progress updater posted, only when something is playing,
        // so a stopped owner with an idle player is left alone.
        val  audioPlayer = messageView as AudioPlayerView
        if (audioPlayer.mediaPlayer.isPlaying) {
            audioPlayer.mediaPlayer.pause()
            audioPlayer.post(AudioProgressUpdater(this, 0))
        }
    }

    /**
     * The getter reads job on each access, so launches after initialize pick up the new job
     * instead of the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    companion object {

        const val DEFAULT_STATE: Int = 0

    }

}
