package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps what the user types into the chat box as the channel's draft, so the text is still there
 * when the channel is opened again. Typing is saved once it pauses for DRAFT_DELAY_MILLIS.
 */
class ChannelInfoProvider(
    private val activity: ChannelActivity,
    private val channelId: String,
    private val viewModel: ChannelViewModel
) {
    private var saveJob: Job? = null

    val onTextChanged: (String) -> Unit = { text ->
        saveJob?.cancel()
        saveJob = activity.launch {
            delay(DRAFT_DELAY_MILLIS)
            viewModel.saveDraft(channelId, text)
        }
    }

    companion object {
        const val DRAFT_DELAY_MILLIS = 500L
    }
}
