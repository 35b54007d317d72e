package app.realtime

import okhttp3.Request

/**
 * Where the websocket service opens its connection. The url is below the API base url, so the
 * client's interceptors send it to the chosen backend with the session's headers.
 */
class ConnectionConfig(private val url: String) {
    fun request(): Request = Request.Builder().url(url).build()
}
