package app.realtime

import app.socket.SocketClient

/**
 * The websocket connection and the state it is in.
 */
class RealtimeConnection(
    val socketClient: SocketClient,
    val socketStateHolder: SocketStateHolder
)
