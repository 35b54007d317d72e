package app.realtime

import android.os.Binder
import com.quaranix.messenger.android.io.network.WebSocketService

/**
 * Gives bound clients the running WebSocketService instance directly.
 */
class WebSocketBinder(val service: WebSocketService) : Binder()
