package app.timeline.ui

import androidx.lifecycle.Observer
import app.feed.model.TypedWebSocketResponse
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.launch

/**
 * Observes the topic of one shown timeline item and hands each of its events on to the feed,
 * through ItemCreatedHandler. [kind] is the subscription that made it: 3 the one that follows the
 * feature manager's destination mode, 4 the one that follows the item topic; both hand on alike.
 * The shown items share their topic's LiveData, and LiveData adds an equal observer only once, so
 * each event is handed on once however many items follow it.
 */
internal data class SubscriptionObserver(private val viewModel: TimelineViewModel, private val kind: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        if (value is TypedWebSocketResponse) {
            viewModel.launch { ItemCreatedHandler(value, viewModel).handle() }
        }
    }
}
