package com.quaranix.messenger.android.io.network.exceptions

/**
 * The backend rejected a request as malformed (HTTP 400).
 */
class BadRequestException : Exception("The backend rejected the request")
