/*
 * Sends app events to Mixpanel, gated by a feature flag. Each named track method packs its string
 * arguments into a JSON object and hands it to trackEvent, which checks the flag and then launches
 * the Mixpanel call as a coroutine. The coroutine runs on the injected context combined with the
 * tracker's own Job. flush pushes the events the client already holds without waiting for its
 * schedule.
 */
package app.links

import storage.SharedPrefsStorage
import core.FeatureManager
import app.util.toJSONObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class AnalyticsTracker(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val featureManager: FeatureManager,
    private val coroutineCtx: CoroutineContext,
    private val mixpanelAPI: MixpanelAPI
) : CoroutineScope {

    /**
     * Parent of every coroutine started by trackEvent, so all in-flight tracking calls share this
     * one Job.
     */
    private val job = Job()

    /**
     * Recomputed on each access as the injected context plus the job, and this is the scope the
     * launch in trackEvent uses.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    fun trackStateChange(currentState: String) {
        trackEvent("change_state", mapOf("stateName" to currentState).toJSONObject())
    }

    fun trackCommentCreated(
        commentId: String,
        targetId: String,
        targetTyp: String,
        numberOfFiles: String,
    ) {
        trackEvent(
            "create_comment",
            mapOf(
                "commentId" to commentId,
                "targetId" to targetId,
                "targetType" to targetTyp,
                "numberOfFiles" to numberOfFiles,
            ).toJSONObject()
        )
    }

    fun trackTimelinePostCreated(
        timelineItemId: String,
        parentId: String,
        parentType: String,
        fileType: String,
        numberOfFiles: String,
    ) {
        trackEvent(
            "create_timeline_post",
            mapOf(
                "timelineItemId" to timelineItemId,
                "parentId" to parentId,
                "parentType" to parentType,
                "fileType" to fileType,
                "numberOfFiles" to numberOfFiles,
            ).toJSONObject()
        )
    }

    fun trackScreenView(screenName: String) {
        trackEvent("view_screen", mapOf("screenName" to screenName).toJSONObject())
    }

    /**
     * The flag is read on every call, so switching analytics off stops later events at once. When
     * the flag is on, the call returns before Mixpanel receives the event, because the track call
     * runs in a launched coroutine. A null properties object is passed through as is.
     */
    fun trackEvent(eventName: String, properties: JSONObject?) {
        if (!featureManager.isAnalyticsEnabled()) {
            return
        } else {
            launch { mixpanelAPI.track(eventName, properties) }
        }
    }

    /**
     * Sends the events the client holds now instead of at its next scheduled upload.
     */
    fun flush() {
        mixpanelAPI.flush()
    }

    fun trackReplyEvent(
        eventId: String,
        visibility: String,
        status: String
    ) {
        trackEvent(
            "reply_event",
            mapOf(
                "eventId" to eventId,
                "visibility" to visibility,
                "status" to status
            ).toJSONObject()
        )
    }

    fun trackReaction(
        targetId: String,
        targetType: String,
        reactionType: String?
    ) {
        // A missing reaction type counts as a like, and the value is lowercased with the default
        // locale: null gives "like", and "Love" gives "love".
        trackEvent(
            "reaction",
            mapOf(
                "reactionType" to (reactionType ?: "LIKE").lowercase(Locale.getDefault()),
                "targetId" to targetId,
                "targetType" to targetType
            ).toJSONObject()
        )
    }
}
