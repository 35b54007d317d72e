package com.quaranix.messenger.android.io.network.exceptions

/**
 * The backend rejected the stored refresh token, so the session cannot be renewed.
 */
object TokenRefreshFailedException : Exception("The refresh token was rejected")
