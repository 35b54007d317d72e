package app.state

import androidx.lifecycle.Observer
import app.attachment.AudioAttachmentLayout
import app.channel.ui.AudioAttachmentView
import app.channel.ui.AudioProgressUpdater
import filetransfer.FileTransferStatus

/**
 * The download observer of a chat row; kind picks the row's lambda. Kind 6, the audio row's: once
 * the file is on this device, the player loads it and shows its length, and it goes back to that
 * look when the recording has played to its end.
 */
class StateObserver(private val owner: AudioAttachmentView, private val kind: Int) : Observer<FileTransferStatus> {

    override fun onChanged(value: FileTransferStatus) {
        when (kind) {
            6 -> {
                val attachment = owner.currentItem?.attachment
                if (value == FileTransferStatus.Downloaded && attachment != null) {
                    val player = owner.view as AudioAttachmentLayout
                    player.prepare(owner.fileTransferManager.localUri(attachment))
                    player.mediaPlayer.setOnCompletionListener { player.post(AudioProgressUpdater(owner, 3)) }
                    player.post(AudioProgressUpdater(owner, 3))
                }
            }
        }
    }
}
