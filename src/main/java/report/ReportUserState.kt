package report

import util.RequestStatus

/**
 * The report-user screen: whom it reports and, once sent, how the report went.
 */
data class ReportUserState(
    val userId: String,
    val event: RequestStatus? = null
)
