package app.launchpad

import com.quaranix.messenger.android.io.model.receive.LaunchpadLink

/**
 * The links of the launchpad.
 */
interface LaunchpadRepository {

    /**
     * The links as the backend lists them now; empty when they can't be fetched.
     */
    suspend fun fetchLinks(): List<LaunchpadLink>
}
