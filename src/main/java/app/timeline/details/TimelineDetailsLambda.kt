package app.timeline.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import entity.TimelineItemWrapper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.distinctUntilChanged

/**
 * Mappings of the timeline details view model, selected by [kind].
 */
class TimelineDetailsLambda(
    val model: TimelineDetailsViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Timeline item with its attachments and permissions for the given id.
        0 -> {
            // The value must be a String id. Any other type throws a ClassCastException.
            val id = value as String
            model.timelineRepository.getTimelineItemForDetails(id).distinctUntilChanged()
        }

        // Like count of the item, or an empty like count when there is no item.
        1 -> {
            // A null item gives a LiveData already holding an empty LikeCountResponse, so
            // observers still get a value.
            val timelineItem = value as TimelineItemWrapper?
            if (timelineItem != null) {
                model.timelineRepository.getTimelineItemLiveData(timelineItem.item.id)
            } else {
                MutableLiveData<LikeCountResponse>().apply {
                    m(LikeCountResponse())
                }
            }
        }

        // Loads the details of the item; posts are additionally handled in the view model scope.
        else -> {
            val timelineItem = value as TimelineItemWrapper?
            var cancellable: Job? = null
            var subscriptionDeferred: Deferred<Unit>? = null
            val result = MutableLiveData<TimelineItemWrapper?>()
            // Only posts subscribe to comments. A null item fails this check through the safe
            // calls.
            if (timelineItem?.item?.type == TimelineItemType.POST) {
                val item = timelineItem.item
                model.viewModelScope.launch {
                    model.subscribeToComments(item)
                }
            }
            model.launch {
                loadTimelineDetailsJob(
                    subscriptionDeferred,
                    model,
                    cancellable,
                    result,
                    timelineItem
                )
            }
            // Callers get this LiveData at once, before the launched load has run.
            result
        }
    }
}
