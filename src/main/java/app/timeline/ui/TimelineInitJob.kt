package app.timeline.ui

import androidx.lifecycle.Observer
import app.news.FeedType
import app.realtime.CommentSubscriptionKey
import app.realtime.UserTimelineItemCreatedTopic
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a timeline screen: the personal timeline listens for items created meanwhile and then
 * offers an update.
 */
internal class TimelineInitJob(
    private val viewModel: TimelineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.feedType != FeedType.PERSONAL_TIMELINE) return
        val topic = CommentSubscriptionKey("", null, null, UserTimelineItemCreatedTopic.INSTANCE)
        val observer = Observer<Any> { viewModel.updateLiveData.postValue(true) }
        // Kept in subscriptions, so onCleared and unsubscribeFromUpdates detach it again.
        viewModel.subscriptions[topic] = observer
        viewModel.webSocketSubscriptionManager.subscribe(topic).observeForever(observer)
    }
}
