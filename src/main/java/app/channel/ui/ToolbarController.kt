package app.channel.ui

import android.media.MediaRecorder
import androidx.lifecycle.Observer
import com.quaranix.bocconnect.engage.android.R

/**
 * Records voice messages for the channel screen: as soon as the view model names the file of a
 * new recording, the screen's recorder starts writing the microphone into it. stopRecording on the
 * screen ends it.
 */
class ToolbarController(private val activity: ChannelActivity) {

    /** A file already named when the screen was created belongs to a recording that has ended. */
    private var skipNamedFile = activity.viewModel.selectedFilePath.value != null

    init {
        activity.viewModel.selectedUri.observe(activity, Observer { filePath ->
            if (skipNamedFile) {
                skipNamedFile = false
            } else {
                startRecording(filePath)
            }
        })
    }

    private fun startRecording(filePath: String) {
        val recorder = activity.mediaRecorder
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(filePath)
            recorder.prepare()
            recorder.start()
            activity.viewModel.uploadInProgress.value = true
        } catch (exception: Exception) {
            recorder.reset()
            activity.showMessage(R.string.messaging_voice_message_start_recording_failed)
        }
    }
}
