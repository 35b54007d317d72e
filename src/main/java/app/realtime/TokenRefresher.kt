package app.realtime

import app.location.LocationResult
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import storage.SharedPrefsStorage

/**
 * Renews the session's bearer token with the stored refresh token. Requests that fail at the same
 * time wait for one another, so the backend sees one refresh per expired token.
 */
class TokenRefresher(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onboardApiInterface: OnboardApiInterface
) {

    /**
     * accessToken is the token the failed request carried. Returns LocationProvider when a newer
     * token is stored, LocationUpdates when none could be got, and throws
     * TokenRefreshFailedException when the backend rejects the refresh token.
     */
    @Synchronized
    fun refresh(accessToken: String?): LocationResult {
        val refreshToken = sharedPrefsStorage.refreshToken() ?: return LocationUpdates()
        // Another request renewed the token while this one waited
        if (sharedPrefsStorage.accessToken() != accessToken) {
            return LocationProvider.INSTANCE
        }

        val response = onboardApiInterface.refreshToken(refreshToken).execute()
        if (response.code() == 400 || response.code() == 401) {
            throw TokenRefreshFailedException
        }
        val tokens = response.body() ?: return LocationUpdates()
        sharedPrefsStorage.setTokens(tokens.accessToken, tokens.refreshToken)
        return LocationProvider.INSTANCE
    }
}
