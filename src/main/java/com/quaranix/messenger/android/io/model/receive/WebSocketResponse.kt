package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * The typed responses of the websocket, grouped by what they are about. SocketAdapter picks the
 * one a frame decodes to from its route and event.
 */
object WebSocketResponse {
    /**
     * Payload-free singleton, so every failure is the same instance and compares by identity.
     */
    @Keep object Failed : TypedWebSocketResponse(WebSocketEventType.FAILED)

    /**
     * Payload-free singleton for the PROCESSING state; every use shares one instance.
     */
    @Keep object Processing : TypedWebSocketResponse(WebSocketEventType.PROCESSING)

    object CommentWebSocketResponse {
        /**
         * New comment event; content is null when the field is absent, so callers must null-check it.
         */
        @Keep @JsonClass(generateAdapter = true) data class Created(
            val content: CommentResponse? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.CREATED) {
            // Uses the short event name
            override fun toString(): String = "Created(content=$content)"
        }

        /**
         * Comment deletion; content is a nullable plain string here, not a CommentResponse like Created.
         */
        @Keep @JsonClass(generateAdapter = true) data class Deleted(
            val content: String? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.DELETED) {
            // Uses the short event name
            override fun toString(): String = "Deleted(content=$content)"
        }

        /**
         * Comment report event; like Deleted, content is a nullable string rather than a full comment.
         */
        @Keep @JsonClass(generateAdapter = true) data class Reported(
            val content: String? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.REPORTED) {
            // Uses the short event name
            override fun toString(): String = "Reported(content=$content)"
        }

        /**
         * Comment edit event; carries the full CommentResponse, or null when the field is missing.
         */
        @Keep @JsonClass(generateAdapter = true) data class Updated(
            val content: CommentResponse? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.UPDATED) {
            // Uses the short event name
            override fun toString(): String = "Updated(content=$content)"
        }
    }

    object TimelineLikeWebSocketResponse {
        /**
         * New timeline item, tagged NULL; content has no default, so code constructing it must pass it.
         */
        @Keep @JsonClass(generateAdapter = true) data class ItemCreated(
            val content: WebSocketTimelineItemCreatedResponse?,
        ) : TypedWebSocketResponse(WebSocketEventType.NULL) {
            // Uses the short event name
            override fun toString(): String = "ItemCreated(content=$content)"
        }

        /**
         * Timeline item deletion; content is a nullable string with no default, so it must be passed.
         */
        @Keep @JsonClass(generateAdapter = true) data class ItemDeletedResponse(
            val content: String?,
        ) : TypedWebSocketResponse(WebSocketEventType.DELETED) {
            // Uses the short event name
            override fun toString(): String = "ItemDeletedResponse(content=$content)"
        }

        /**
         * Timeline item report; content defaults to null, so it can be built with no arguments.
         */
        @Keep @JsonClass(generateAdapter = true) data class ItemReportedResponse(
            val content: String? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.REPORTED) {
            // Uses the short event name
            override fun toString(): String = "ItemReportedResponse(content=$content)"
        }

        /**
         * Share event on a timeline item; content is a nullable string, tagged with the NULL event type.
         */
        @Keep @JsonClass(generateAdapter = true) data class ItemShared(
            val content: String? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.NULL) {
            // Uses the short event name
            override fun toString(): String = "ItemShared(content=$content)"
        }

        /**
         * Like update on a timeline item; same shape as the comment and file like responses.
         */
        @Keep @JsonClass(generateAdapter = true) data class LikeResponse(
            val content: TimelineLikeResponse? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.NULL) {
            // Uses the short event name
            override fun toString(): String = "LikeResponse(content=$content)"
        }

        /**
         * Timeline item edit; content may be null but has no default, so constructing code must pass it.
         */
        @Keep @JsonClass(generateAdapter = true) data class UpdatedResponse(
            val content: WebSocketTimelineItemUpdatedResponse?,
        ) : TypedWebSocketResponse(WebSocketEventType.UPDATED) {
            // Uses the short event name
            override fun toString(): String = "UpdatedResponse(content=$content)"
        }
    }

    object CommentLikeWebSocketResponse {
        /**
         * Like update on a comment; content decodes to null when absent, and the type tag is NULL.
         */
        @Keep @JsonClass(generateAdapter = true) data class LikeResponse(
            val content: TimelineLikeResponse? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.NULL) {
            // Uses the short event name
            override fun toString(): String = "LikeResponse(content=$content)"
        }
    }

    object FileLikeWebSocketResponse {
        /**
         * Same shape as the comment like response, but for files; also tagged with NULL.
         */
        @Keep @JsonClass(generateAdapter = true) data class LikeResponse(
            val content: TimelineLikeResponse? = null,
        ) : TypedWebSocketResponse(WebSocketEventType.NULL) {
            // Uses the short event name
            override fun toString(): String = "LikeResponse(content=$content)"
        }
    }
}
