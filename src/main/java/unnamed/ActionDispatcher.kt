/*
 * Runs one of four small actions chosen by `caseIndex`, using three untyped arguments that each
 * case casts to the types it needs. Case 0 requests the next page of search results, case 1 opens
 * a file's target, case 2 picks a category for a launchpad link, and any other index reads two
 * long preferences. A cast fails with `ClassCastException` when the arguments do not match the
 * chosen case. Cases 0 to 2 return `Unit`, while the last case returns a `StoredValues` or null.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.State
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.PreferenceStore
import prefs.StoredValues
import shareitem.SearchItemsTask

/**
 * The meaning of `firstArg`, `secondArg` and `thirdArg` depends entirely on `caseIndex`, so
 * callers must pass them in the order and types the matching branch casts to.
 */
class ActionDispatcher(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val index = caseIndex
        val third = thirdArg
        val second = secondArg
        val first = firstArg
        when (index) {
            0 -> {
                first as List<*>
                second as ShareItemViewModel
                third as State<*>
                // An empty list skips the search launch entirely.
                if (first.isNotEmpty()) {
                    // The state must hold a `String`, or the cast throws.
                    val currentSearchText: String = third.value as String
                    // Next page to load, 20 items per page
                    val pageIndex = ceil(second.items.size.toDouble() / 20).toInt()
                    // The page index rounds up, so 40 items give page 2, and 45 items give
                    // ceil(2.25) = 3, the page after a partly filled one.
                    second.viewModelScope.launch(
                        block = SearchItemsTask(
                            second,
                            currentSearchText,
                            pageIndex,
                            false,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            1 -> {
                first as CommentsFragment
                second as FileDetailsActivity
                third as FileDetails

                // The file details supply both the target type and the id that the navigator
                // opens, from the activity.
                first.navigator.openTarget(
                    second,
                    third.targetType,
                    third.id
                )
                return Unit
            }
            2 -> {
                first as LaunchpadLink
                second as (LaunchpadLink, String) -> Any?
                third as String
                // A link with a null url is ignored, and the callback is not called.
                if (first.url != null) {
                    // A favorite link counts as "favorites" only when the title is exactly "My
                    // favorites"; otherwise type "personal" gives "personal" and every other type
                    // gives "company".
                    second(first, if (first.favorite && third == "My favorites") {
                        "favorites"
                    } else if (first.type == "personal") "personal" else "company")
                }
                return Unit
            }
            else -> {
                val mandatoryQueueId = first as PreferenceStore
                val outboundQueueId = second as String
                val maxSyncRetries = third as String
                // `Long.MIN_VALUE` is the default for a missing key, which makes an absent value
                // negative.
                val mandatoryQueueRetries = mandatoryQueueId.preferences.getLong(outboundQueueId, Long.MIN_VALUE)
                val maxSyncRetries2 = mandatoryQueueId.preferences.getLong(maxSyncRetries, Long.MIN_VALUE)
                // Null is returned only when both values are negative; with one key missing and
                // the other holding 5, the result is `StoredValues(Long.MIN_VALUE, 5)`.
                return if (mandatoryQueueRetries < 0L && maxSyncRetries2 < 0L) null else StoredValues(mandatoryQueueRetries, maxSyncRetries2)
            }
        }
    }
}
