package app.repository

import app.comment.ChannelRepository
import app.local.LocalStore
import app.realtime.EventMapper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.reactive.awaitFirst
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

    /**
     * Removes a channel that the user left or was removed from, after the websocket reported it; a group
     * channel's messages go with it.
     */
    suspend fun leaveChannel(channelId: String) {
        val channel = channelRepository.channelDraftDao.observeChannel(channelId).awaitFirst()
        channelRepository.deleteChannel(channelId)
        if (channel.type == ChannelType.GROUP) {
            channelRepository.messageDao.deleteByChannel(channelId)
        }
    }
}
