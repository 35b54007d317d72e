package com.quaranix.messenger.android.io.network.exceptions

import com.quaranix.messenger.android.io.model.receive.UserBlockedResponse

/**
 * The backend blocks the account after too many failed logins (HTTP 423). errorResponse says for
 * how long; it is null when the answer carried no readable body.
 */
class UserBlockedException(val errorResponse: UserBlockedResponse?) : Exception("The account is blocked")
