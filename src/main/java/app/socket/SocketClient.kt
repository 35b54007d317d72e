package app.socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException

/**
 * One STOMP 1.2 session over an OkHttp websocket. A frame is a text message: the command line,
 * header lines, an empty line, then the body ended by a NUL character. The listener is called on
 * OkHttp's websocket thread.
 */
class SocketClient {

    interface Listener {
        /** The backend accepted the session; subscriptions can be sent now. */
        fun onConnected()

        fun onMessage(destination: String, body: String)

        /** The session ended; error is null when it was closed on purpose. */
        fun onClosed(error: Throwable?)
    }

    private class Frame(val command: String, val headers: Map<String, String>, val body: String)

    @Volatile
    private var webSocket: WebSocket? = null

    fun connect(httpClient: OkHttpClient, request: Request, listener: Listener) {
        webSocket = httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(
                    frame("CONNECT", mapOf("accept-version" to "1.2", "host" to request.url.host, "heart-beat" to "0,0"))
                )
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // A frame of line ends only is a heart-beat
                val frame = parse(text) ?: return
                when (frame.command) {
                    "CONNECTED" -> listener.onConnected()
                    "MESSAGE" -> listener.onMessage(frame.headers["destination"].orEmpty(), frame.body)
                    "ERROR" -> {
                        // After an ERROR frame the backend closes the connection
                        webSocket.cancel()
                        close(webSocket, listener, IOException(frame.headers["message"] ?: frame.body))
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                close(webSocket, listener, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                close(webSocket, listener, t)
            }
        })
    }

    fun subscribe(id: String, destination: String) {
        webSocket?.send(frame("SUBSCRIBE", mapOf("id" to id, "destination" to destination)))
    }

    fun unsubscribe(id: String) {
        webSocket?.send(frame("UNSUBSCRIBE", mapOf("id" to id)))
    }

    /**
     * Ends the session. The listener hears onClosed once the websocket has closed.
     */
    fun disconnect() {
        webSocket?.let {
            it.send(frame("DISCONNECT", emptyMap()))
            it.close(1000, null)
        }
    }

    /**
     * Reports the end once, for the websocket of the current session only.
     */
    private fun close(closed: WebSocket, listener: Listener, error: Throwable?) {
        synchronized(this) {
            if (webSocket !== closed) {
                return
            }
            webSocket = null
        }
        listener.onClosed(error)
    }

    private fun frame(command: String, headers: Map<String, String>): String = buildString {
        append(command).append('\n')
        for ((name, value) in headers) {
            append(name).append(':').append(value).append('\n')
        }
        append('\n').append('\u0000')
    }

    private fun parse(text: String): Frame? {
        val content = text.trimStart('\n', '\r')
        if (content.isEmpty()) {
            return null
        }
        // Lines may end in CRLF; the headers end at the first empty line
        val separator = Regex("\r?\n\r?\n").find(content)
        val headerEnd = separator?.range?.first ?: content.length
        val lines = content.substring(0, headerEnd).split('\n').map { it.removeSuffix("\r") }
        val headers = HashMap<String, String>()
        for (line in lines.drop(1)) {
            val colon = line.indexOf(':')
            if (colon <= 0) {
                continue
            }
            // The first of repeated headers counts
            headers.putIfAbsent(unescape(line.substring(0, colon)), unescape(line.substring(colon + 1)))
        }
        val body = if (separator != null) content.substring(separator.range.last + 1) else ""
        return Frame(lines[0], headers, body.substringBefore('\u0000'))
    }

    /**
     * Header names and values escape line ends, colons and backslashes.
     */
    private fun unescape(value: String): String {
        if (!value.contains('\\')) {
            return value
        }
        val result = StringBuilder(value.length)
        var i = 0
        while (i < value.length) {
            val c = value[i]
            if (c == '\\' && i + 1 < value.length) {
                when (value[i + 1]) {
                    'n' -> result.append('\n')
                    'r' -> result.append('\r')
                    'c' -> result.append(':')
                    else -> result.append(value[i + 1])
                }
                i += 2
            } else {
                result.append(c)
                i++
            }
        }
        return result.toString()
    }
}
