package app.domain

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Feedback the user sends to the backend.
 */
class FeedbackRepository(
    val apiInterface: CoyoApiInterface
)
