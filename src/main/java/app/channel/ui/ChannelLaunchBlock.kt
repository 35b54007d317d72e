package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import kotlin.coroutines.Continuation

/**
 * The coroutine that runs once the user has subscribed to the channel again: it loads the
 * channel's info anew, so the screen shows the channel as the backend now has it.
 */
fun ChannelLaunchBlock(
    viewModel: ChannelViewModel,
    channelId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = {
    viewModel.loadChannelInfo(channelId).await()
}
