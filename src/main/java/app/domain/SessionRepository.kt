package app.domain

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import errors.ViewModelErrorHandler

/**
 * The signed-in user's session on the backend.
 */
class SessionRepository(
    val apiInterface: CoyoApiInterface,
    val errorHandler: ViewModelErrorHandler
)
