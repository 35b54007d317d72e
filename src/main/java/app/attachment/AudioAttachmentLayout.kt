package app.attachment

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Attachment
import filetransfer.FileTransferStatus
import java.io.IOException

/**
 * The player of a voice message or an audio file in a chat: the button that downloads the file
 * (again, when the download failed) or the download's spinner, then play and pause, with a seek bar
 * over the recording and a line for its size or length. The file plays through [mediaPlayer] once
 * it is on this device.
 */
class AudioAttachmentLayout(context: Context) : LinearLayout(context) {

    val mediaPlayer = MediaPlayer()

    init {
        inflate(context, R.layout.view_audio_player, this)
    }

    val playButton: ImageButton = ViewCompat.requireViewById(this, R.id.play_button)
    val pauseButton: ImageButton = ViewCompat.requireViewById(this, R.id.pause_button)
    val downloadButton: ImageButton = ViewCompat.requireViewById(this, R.id.download_button)
    val downloadFailedButton: ImageButton = ViewCompat.requireViewById(this, R.id.download_failed_button)
    val downloadProgress: ProgressBar = ViewCompat.requireViewById(this, R.id.download_progress)
    val audioProgress: SeekBar = ViewCompat.requireViewById(this, R.id.audio_progress)
    val messageData: TextView = ViewCompat.requireViewById(this, R.id.message_data)

    /** Names the file that the player plays, for screen readers. */
    fun setAttachment(attachment: Attachment) {
        contentDescription = attachment.description ?: attachment.fileName
    }

    /**
     * Shows the button for where the file stands: download it, wait for it, download it again, or
     * play it (pause while it plays).
     */
    fun setDownloadState(state: FileTransferStatus?) {
        val downloaded = state == FileTransferStatus.Downloaded
        downloadButton.setVisibleIf(state == FileTransferStatus.NotDownloaded || state == FileTransferStatus.Idle)
        downloadProgress.setVisibleIf(state == FileTransferStatus.Pending || state is FileTransferStatus.Started)
        downloadFailedButton.setVisibleIf(state == FileTransferStatus.Failed)
        playButton.setVisibleIf(downloaded && !mediaPlayer.isPlaying)
        pauseButton.setVisibleIf(downloaded && mediaPlayer.isPlaying)
        audioProgress.isEnabled = downloaded
    }

    /** Loads the file at [uri] into the player; the seek bar then spans the recording. */
    fun prepare(uri: Uri) {
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.prepare()
            audioProgress.max = mediaPlayer.duration
        } catch (exception: IOException) {
            setDownloadState(FileTransferStatus.Failed)
        }
    }
}
