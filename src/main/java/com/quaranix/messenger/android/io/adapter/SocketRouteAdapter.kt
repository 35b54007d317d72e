/*
 * Maps a websocket route string to an EventKey, trying exact strings first, then regular
 * expressions, and returning null when nothing matches. A key is written back as its value. The
 * first matching branch wins, so branch order decides overlapping routes.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.feed.model.CommentKey
import app.feed.model.EventKey
import app.feed.model.LikeCommentKey
import app.feed.model.LikeFileKey
import app.feed.model.MessagingKey
import app.feed.model.NotificationKey
import app.feed.model.PreviewStatusKey
import app.feed.model.ReactionCommentKey
import app.feed.model.ReactionFileKey
import app.feed.model.SocialReactionKey
import app.feed.model.TimelineItemCreatedKey
import app.feed.model.TimelineItemSharedKey
import app.feed.model.TimelineLikeKey

@Keep
internal class SocketRouteAdapter {

    @FromJson
    fun fromJson(route: String): EventKey? {
        return when {
            route == "messaging" -> { MessagingKey.messaging }
            route == "timeline.item.created" -> { TimelineItemCreatedKey.timelineItemCreated }
            route == "timeline.item.shared" -> { TimelineItemSharedKey.timelineItemShared }
            route == "timeline.item" -> { MessagingKey.timelineItem }
            // containsMatchIn searches anywhere in the route, so e.g.
            // "item.image.42.preview.status" gives a PreviewStatusKey holding the full route
            // string.
            Regex("item\\..+\\..+\\.preview\\.status").containsMatchIn(route) -> { PreviewStatusKey(route) }
            route == "comment" -> { CommentKey.comment }
            // The dot is not escaped, so it matches any character, and the match may start
            // anywhere: both "like.wiki-article" and "x.like_timeline-item" give a TimelineLikeKey
            // carrying the whole route.
            Regex("like.(blog-article|timeline-item|wiki-article)").containsMatchIn(route) -> { TimelineLikeKey(route) }
            Regex("reaction.(blog-article|timeline-item|wiki-article)").containsMatchIn(route) -> { SocialReactionKey(route) }
            Regex("like.comment").containsMatchIn(route) -> { LikeCommentKey.likeComment }
            Regex("reaction.comment").containsMatchIn(route) -> { ReactionCommentKey.reactionComment }
            Regex("like.file").containsMatchIn(route) -> { LikeFileKey.likeFile }
            Regex("reaction.file").containsMatchIn(route) -> { ReactionFileKey.reactionFile }
            // Checked last, so any remaining route containing "notification" anywhere gives the
            // shared NotificationKey.
            Regex("notification").containsMatchIn(route) -> { NotificationKey.notification }
            else -> { null }
        }
    }

    @ToJson
    fun toJson(route: EventKey): String = route.value
}
