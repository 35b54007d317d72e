package com.quaranix.messenger.android.io.network.exceptions

/**
 * The backend refused the user a look at its communities (HTTP 403).
 */
class CantAccessCommunitiesException : Exception("The user may not see communities")
