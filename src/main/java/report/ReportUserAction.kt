/*
 * Reports the profile shown on the report screen as a user target, sending the current user's id
 * with it. Once the API call returns, it marks the screen's event as completed.
 */
package report

import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import util.RequestStatus

suspend fun ReportUserViewModel.reportUserAction() {
    val pinnedChannelGuid = userStorage.getUserId()
    // Requires the UI state to be a ReportUserState; any other state makes this cast throw.
    val profileGuid = (uiState.value as ReportUserState).profile.guid
    val request =
        ReportItemRequest(pinnedChannelGuid, TargetTypeEnum.USER, profileGuid, false)

    // If reportItem throws, the state update is skipped and the exception leaves coroutineScope to
    // the caller.
    coroutineScope {
        reportRepository.api.reportItem(request)

        mutableUiState.update {
            it.copy(
                event = RequestStatus.COMPLETED
            )
        }
    }
}
