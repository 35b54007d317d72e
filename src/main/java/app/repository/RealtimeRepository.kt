package app.repository

import app.comment.ChannelRepository
import app.local.LocalStore
import app.realtime.EventMapper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import kotlinx.coroutines.rx3.await
import storage.SharedPrefsStorage

/**
 * Applies the websocket's channel events to the stored channels.
 */
class RealtimeRepository(
    private val apiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val channelRepository: ChannelRepository,
    private val localStore: LocalStore,
    private val eventMapper: EventMapper
) {

    fun saveUnreadMessageCount(content: WebSocketChannelStatusUpdatedContentResponse) {
        localStore.saveUnreadMessageCount(eventMapper.toUnreadMessageCount(content, sharedPrefsStorage.currentUserId()))
    }

    /**
     * Stores a channel as the backend has it now, after the websocket reported a change to it.
     */
    suspend fun loadChannel(channelId: String) {
        apiInterface.getChannel(channelId).await().body()?.let { channelRepository.saveChannels(listOf(it)) }
    }
}
