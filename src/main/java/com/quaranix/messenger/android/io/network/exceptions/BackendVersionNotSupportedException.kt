package com.quaranix.messenger.android.io.network.exceptions

/**
 * The backend runs a version older than the oldest this app can talk to.
 */
object BackendVersionNotSupportedException : Exception("The backend version is not supported")
