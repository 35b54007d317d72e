package com.quaranix.messenger.android.io.model.receive

/**
 * What the signed-in user has to do before using the network, as users/me tells it.
 */
data class CurrentUserStateResponse(
    val hasToAgreeTerms: Boolean = false,
    val mustChangePassword: Boolean = false
)
