/*
 * For logged-in sessions, adds a bearer Authorization header with the stored access token to
 * requests for the stored server host. On a 401 it asks TokenRefresher to refresh using the token
 * that was sent. When the result is a LocationProvider and a refresh token is stored, the request
 * is resent once with the newly stored token. Otherwise the original 401 response is returned.
 */
package app.network.interceptor

import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import crash.CrashProxy
import errors.ErrorType
import errors.ViewModelErrorHandler
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import storage.SharedPrefsStorage
import app.realtime.LocationProvider
import app.realtime.TokenRefresher

class TokenRefreshInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val tokenRefresher: TokenRefresher,
    private val crashProxy: CrashProxy,
    private val errorHandler: ViewModelErrorHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val isLoggedIn = sharedPrefsStorage.isLoggedIn

        val request: Request = chain.request()

        // A logged-out request is passed through unchanged. The bearer header is added only when
        // logged in.
        if (!isLoggedIn) return chain.proceed(request = request)

        val builder: Request.Builder = request.newBuilder()
        val accessToken: String? = sharedPrefsStorage.accessToken()

        if (request.url.host == sharedPrefsStorage.serverHost && accessToken != null) {
            // For token "abc" the header becomes "Bearer abc"; with no stored token the request
            // goes out without it.
            builder.header(
                name = "Authorization",
                value = "Bearer %s".format(accessToken)
            )
        }

        val authenticatedRequest: Request = builder.build()

        val response: Response = chain.proceed(request = authenticatedRequest)

        if (response.code == 401) {

            crashProxy.breadcrumb("Refreshing token, original URL: ${authenticatedRequest.url}")
            try {
                if (tokenRefresher.refresh(accessToken = accessToken) is LocationProvider) {
                    if (sharedPrefsStorage.hasRefreshToken()) {
                        response.close()

                        // The builder still holds the original headers, so if no access token is
                        // stored now, the old Authorization value, if any, is resent.
                        sharedPrefsStorage.accessToken()?.let { accessToken ->
                            builder.header(
                                name = "Authorization",
                                value = "Bearer %s".format(accessToken)
                            )
                        }

                        return chain.proceed(builder.build())
                    }
                }
            } catch (e: Exception) {
                // Only an exception equal to TokenRefreshFailedException raises UNAUTHORIZED;
                // others are just logged. Both cases fall through to returning the first 401
                // response.
                if(e == TokenRefreshFailedException) {
                    errorHandler.handle(ErrorType.UNAUTHORIZED)
                }else{
                    AppLogger.error(message = "Token could not be refreshed")
                }
            }
        }

        return response
    }
}
