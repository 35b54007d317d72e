package app.realtime

/**
 * The state of the realtime connection as the channel screens observe it. Attachments are sent
 * while it is connected or still connecting.
 */
sealed class ConnectionState

object Connected : ConnectionState()

object Connecting : ConnectionState()
