package com.quaranix.messenger.android.io.adapter

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.entity.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which response a websocket frame decodes to, from its route and event, with the Moshi set-up of
 * AppComponent.
 */
class SocketAdapterTest {

    private val moshi = Moshi.Builder()
        .add(SocketRouteAdapter())
        .add(SocketEventAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    private val socketAdapter = SocketAdapter(
        moshi.adapter(WebSocketBaseResponse::class.java),
        moshi.adapter(WebSocketMessageCreatedResponse::class.java),
        moshi.adapter(WebSocketChannelStatusUpdatedResponse::class.java),
        moshi.adapter(WebSocketChannelUpdatedResponse::class.java),
        moshi.adapter(WebSocketChannelLeaveResponse::class.java),
        moshi.adapter(WebSocketPreviewStatusResponse::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Created::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Updated::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Deleted::class.java),
        moshi.adapter(WebSocketResponse.CommentWebSocketResponse.Reported::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse::class.java),
        moshi.adapter(WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse::class.java),
        moshi.adapter(WebSocketNotificationResponse::class.java),
        moshi.adapter(WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated::class.java),
        moshi.adapter(WebSocketResponse.FileLikeWebSocketResponse.LikeResponse::class.java)
    )

    // Messaging route

    @Test
    fun newMessageDecodesToTheMessageToStore() {
        val response = socketAdapter.fromJson(
            """{"uid":"u1","route":"messaging","event":"messageCreated","content":
                {"id":"m7","channelId":"c1","message":"Hello","created":1700000000000,"contact":"anna"}}"""
        )

        assertTrue(response is WebSocketMessageCreatedResponse)
        val message = (response as WebSocketMessageCreatedResponse).content.toMessage()
        assertEquals("-1", message.id)
        assertEquals("m7", message.serverId)
        assertEquals("c1", message.channelId)
        assertEquals("Hello", message.message)
        assertEquals(1700000000000L, message.created)
        assertEquals("anna", message.contact)
        assertEquals(MessageStatus.DELIVERED, message.syncingState)
    }

    @Test
    fun unreadCountOfAChannel() {
        val response = socketAdapter.fromJson(
            """{"route":"messaging","event":"channelStatusUpdated","content":{"channelId":"c1","unreadCount":3}}"""
        )

        assertTrue(response is WebSocketChannelStatusUpdatedResponse)
        val content = (response as WebSocketChannelStatusUpdatedResponse).content
        assertEquals("c1", content.channelId)
        assertEquals(3, content.unreadCount)
    }

    @Test
    fun channelChangedAndLeft() {
        val updated = socketAdapter.fromJson("""{"route":"messaging","event":"channelUpdated","content":{"id":"c2"}}""")
        val left = socketAdapter.fromJson("""{"route":"messaging","event":"channelLeave","content":"c3"}""")

        assertEquals("c2", (updated as WebSocketChannelUpdatedResponse).content.id)
        assertEquals("c3", (left as WebSocketChannelLeaveResponse).channelId)
    }

    @Test
    fun unknownMessagingEventIsDropped() {
        assertNull(socketAdapter.fromJson("""{"route":"messaging","event":"somethingNew","content":{}}"""))
    }

    @Test
    fun unknownRouteIsDropped() {
        assertNull(socketAdapter.fromJson("""{"route":"weather","event":"created"}"""))
    }

    // Routes of other screens

    @Test
    fun commentEventsByEventName() {
        val created = socketAdapter.fromJson("""{"route":"comment","event":"created","content":{"id":"k1"}}""")
        val deleted = socketAdapter.fromJson("""{"route":"comment","event":"deleted","content":"k1"}""")

        assertEquals("k1", (created as WebSocketResponse.CommentWebSocketResponse.Created).content?.id)
        assertEquals("k1", (deleted as WebSocketResponse.CommentWebSocketResponse.Deleted).content)
    }

    @Test
    fun likeOfATimelineItem() {
        val response = socketAdapter.fromJson(
            """{"route":"like.timeline-item.42","content":{"target":{"id":"42","typeName":"timeline-item"},
                "sender":{"id":"u1"},"count":5,"created":true}}"""
        )

        val content = (response as WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse).content!!
        assertEquals("42", content.target.id)
        assertEquals(5, content.count)
        assertTrue(content.created)
    }

    @Test
    fun sharedTimelineItemCarriesNoPayload() {
        val response = socketAdapter.fromJson("""{"route":"timeline.item.shared","content":"ignored"}""")

        assertEquals(WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared(), response)
    }
}
