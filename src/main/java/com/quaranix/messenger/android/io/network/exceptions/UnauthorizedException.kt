package com.quaranix.messenger.android.io.network.exceptions

/**
 * The backend refused the credentials (HTTP 401).
 */
class UnauthorizedException : Exception("The backend refused the credentials")
