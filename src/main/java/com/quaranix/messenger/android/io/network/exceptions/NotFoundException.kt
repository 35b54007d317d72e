package com.quaranix.messenger.android.io.network.exceptions

/**
 * The backend does not know the requested path (HTTP 404), as when the domain is no such backend.
 */
class NotFoundException : Exception("The backend does not know the requested path")
