/*
 * For logged-in sessions, stamps requests to the stored server host with CSRF, client, user,
 * cookie, caching and accept headers, then inspects the response. Set-Cookie values are stored,
 * and a new session cookie triggers a synchronous CSRF token fetch that overwrites the stored
 * token. A 401 after such a cookie is retried once with the refreshed token and cookies. 401 and
 * 503 outcomes are reported to the ViewModelErrorHandler. Logged-out requests pass through
 * untouched.
 */
package app.network.interceptor

import com.quaranix.messenger.android.io.api.OnboardApiInterface
import errors.ErrorType
import errors.ViewModelErrorHandler
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import storage.SharedPrefsStorage

class SessionHeaderInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onboardApiInterface: OnboardApiInterface,
    private val viewModelErrorHandler: ViewModelErrorHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder()

        if(!sharedPrefsStorage.isLoggedIn) {
            return chain.proceed(request = request)
        }

        AppLogger.d("Request URL " + request.url.toUrl())

        var addAdditionalCsrfToken: Boolean = false

        if (request.url.host == sharedPrefsStorage.serverHost) {

            // GET requests carry the CSRF token only when the path ends with "/websocket"; every
            // other method always carries it.
            if (request.method == "GET") {
                if (request.url.toUrl().path.endsWith("/websocket")) {
                    requestBuilder.header("X-CSRF-Token", sharedPrefsStorage.csrfToken)
                    AppLogger.d("Set CSRF Token to request")
                }
            } else {
                requestBuilder.header("X-CSRF-Token", sharedPrefsStorage.csrfToken)
                AppLogger.d("Set CSRF Token to request")
            }

            requestBuilder.header(name = "User-Agent", value = sharedPrefsStorage.userAgent)
            requestBuilder.header(name = "Host", value = sharedPrefsStorage.serverHost)
            // A request that already has a Use-Cache header is left without the forced
            // Cache-Control header.
            if (!request.headers.names().contains("Use-Cache")) {
                requestBuilder.header("Cache-Control", "no-cache, no-store")
            }
            requestBuilder.header("Accept", "application/json")
            val rawValue = sharedPrefsStorage.clientId
            requestBuilder.header("X-Coyo-Client-ID", rawValue)

            val cookies = sharedPrefsStorage.cookies.joinToString(separator = "; ") { cookie ->
                cookie.substringBefore(";")
            }
            // The Cookie header is set even when nothing is stored, in which case its value is
            // empty.
            requestBuilder.header("Cookie", cookies)

            AppLogger.d("Cookie header set")

            if(!sharedPrefsStorage.currentUserId().isBlank()){
                requestBuilder.header("X-Coyo-Current-User", sharedPrefsStorage.currentUserId())
                AppLogger.d("Set user id: " + sharedPrefsStorage.currentUserId())
            }
        }


        val authenticatedRequest: Request = requestBuilder.build()

        var response: Response = chain.proceed(request = authenticatedRequest)

        response.headers.values("Set-Cookie").takeIf { request.url.host == sharedPrefsStorage.serverHost }?.forEach { cookie ->
            sharedPrefsStorage.addCookie(cookie.trim())

            // A cookie starting with COYOSESSION marks a new session; the flag set here is what
            // later allows the single 401 retry.
            if (cookie.startsWith("COYOSESSION")) {
                // The session cookie was sent, so we need to get a new CSRF token
                AppLogger.d("Acquiring new CSRF token")
                AppLogger.d("Replacing old CSRF token")
                addAdditionalCsrfToken = true

                try{
                    // The token call runs synchronously inside the interceptor. A failure is only
                    // reported and the response is still returned. An empty token is stored when
                    // the body or its token is missing.
                    val csrfResponse = onboardApiInterface.getCsrfToken().execute()
                    sharedPrefsStorage.setCsrfToken(csrfResponse.body()?.token ?: "")
                }catch (exception: Exception){
                    viewModelErrorHandler.report(exception)
                }

            }
        }

        // The retry resends authenticatedRequest with the stored CSRF token and cookies. Without a new session cookie,
        // UNAUTHORIZED is raised only when a refresh token is stored; otherwise the 401 is
        // returned with no error raised.
        if (response.code == 401) {
            if (addAdditionalCsrfToken) {
                // 401 together with a new session cookie: send the request once more
                response.close()
                val retryBuilder = authenticatedRequest.newBuilder()
                // Headers are replaced only when the first attempt had them, so a GET that never
                // carried a CSRF header does not gain one.
                if (authenticatedRequest.header("X-CSRF-Token") != null) {
                    retryBuilder.header("X-CSRF-Token", sharedPrefsStorage.csrfToken)
                }
                if (authenticatedRequest.header("Cookie") != null) {
                    retryBuilder.header("Cookie", sharedPrefsStorage.cookies.joinToString(separator = "; ") { it.substringBefore(";") })
                }
                response = chain.proceed(request = retryBuilder.build())

                // The retry happens at most once; a second 401 raises UNAUTHORIZED, and that
                // response is returned.
                if(response.code == 401){
                    viewModelErrorHandler.handle(ErrorType.UNAUTHORIZED)
                }
            }else if (sharedPrefsStorage.hasRefreshToken()) {
                // 401 without a new session cookie
                viewModelErrorHandler.handle(ErrorType.UNAUTHORIZED)
            }
        }else if (response.code == 503) {
            // The 503 response is still returned to the caller after the maintenance error is
            // raised.
            viewModelErrorHandler.handle(ErrorType.SERVER_MAINTENANCE)
        }

        return response
    }
}
