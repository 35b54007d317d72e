package report

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Sends reports of posts, comments and users to the backend.
 */
class ReportRepository(val api: CoyoApiInterface)
