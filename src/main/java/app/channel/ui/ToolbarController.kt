package app.channel.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records voice messages for the channel screen: as soon as the view model names the file of a
 * new recording, VoiceRecordingStarter has the screen's recorder write the microphone into it.
 * stopRecording on the screen ends it.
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

    @Suppress("UNCHECKED_CAST")
    private fun startRecording(filePath: String) {
        activity.viewModel.uploadInProgress.value = true
        activity.launch(block = VoiceRecordingStarter(activity, filePath, null) as suspend CoroutineScope.() -> Unit)
    }
}
