package messaging

import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.VersionResponse
import kotlinx.coroutines.rx3.await

/**
 * The backend's sign-in API and the check that this app can talk to the backend at all.
 */
class AuthRepository(val api: OnboardApiInterface) {

    /**
     * Asks the backend for its version; a failed request throws.
     */
    suspend fun isBackendSupported(): Boolean = isSupported(api.getVersion().await())

    companion object {
        /**
         * The oldest backend major version whose API this app speaks.
         */
        const val MINIMUM_MAJOR_VERSION = 1

        fun isSupported(version: VersionResponse): Boolean = version.major >= MINIMUM_MAJOR_VERSION
    }
}
