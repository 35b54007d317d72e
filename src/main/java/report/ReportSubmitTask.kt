package report

import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the report with the reason and the checkbox as the form showed them when submit was
 * tapped.
 */
class ReportSubmitTask(
    private val model: ReportItemViewModel,
    private val message: String,
    private val anonymous: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.submitReport(message, anonymous)
    }
}
