/*
 * For logged-in sessions, adds the stored CSRF token and cookies to requests aimed at the stored
 * server host, and saves Set-Cookie values from their responses. Any exception thrown by the chain
 * is turned into a response with code 999 instead of being thrown. Logged-out requests skip all of
 * this, including that conversion, so their failures still propagate. The cookie and CSRF values
 * are read from and written back to SharedPrefsStorage, the same storage the other interceptors
 * read.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import storage.SharedPrefsStorage
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.internal.http2.ConnectionShutdownException

class ErrorResponseInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        if(!sharedPrefsStorage.isLoggedIn) {
            return chain.proceed(request)
        }

        try {

            if (request.url.host == sharedPrefsStorage.serverHost) {
                val csrfToken = sharedPrefsStorage.csrfToken
                // GET requests never carry the CSRF header, and a blank stored token adds none.
                if (request.method != "GET" && csrfToken.isNotBlank()) {
                    requestBuilder.header("X-CSRF-TOKEN", csrfToken)
                }

                // Only the name=value part before the first ';' of each stored cookie is kept,
                // e.g. "a=1; Path=/" and "b=2" become "a=1; b=2".
                val cookies = sharedPrefsStorage.cookies.joinToString(separator = "; ") { cookie ->
                    cookie.substringBefore(";")
                }
                if (cookies.isNotBlank()) {
                    requestBuilder.header("Cookie", cookies)
                }
            }

            val response: Response = chain.proceed(requestBuilder.build())

            // Set-Cookie values from the stored server host are stored, so later requests to it send them back.
            response.headers.values("Set-Cookie").takeIf { request.url.host == sharedPrefsStorage.serverHost }?.forEach {
                sharedPrefsStorage.addCookie(it.trim())
            }

            return response
        } catch (e: Exception) {

            // Known network exceptions get a fixed user-facing message; any other exception uses
            // its own message, which becomes the text "null" when it has none.
            val message = when (e) {
                is SocketTimeoutException -> {
                    "Timeout - Please check your internet connection"
                }
                is UnknownHostException -> {
                    "Unable to make a connection. Please check your internet"
                }
                is ConnectionShutdownException -> {
                    "Connection shutdown. Please check your internet"
                }
                is IOException -> {
                    "Server is unreachable, please try again later."
                }
                is IllegalStateException -> {
                    e.message.toString()
                }
                else -> {
                    e.message.toString()
                }
            }

            // Turn the failure into a synthetic response with code 999
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(999)
                .message(message)
                .body("{${e}}".toResponseBody(null))
                .build()
        }
    }
}
