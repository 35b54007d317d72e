/*
 * Holds a binding to a service that exposes a WebSocketService through a WebSocketBinder. The
 * service reference is set when the service connects and cleared when it disconnects. The bound
 * flag is only ever reset here, so whoever binds must set it to true, or unbind() will skip
 * unbindService.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.realtime.WebSocketBinder
import storage.SharedPrefsStorage
import com.quaranix.messenger.android.io.network.WebSocketService

class WebSocketConnection(
    val context: Context,
    val sharedPrefsStorage: SharedPrefsStorage
) : ServiceConnection {
    var webSocketService: WebSocketService? = null
    var bound = false

    fun unbind() {
        if (bound) {
            try {
                // Failures from unbindService are logged rather than rethrown, and the finally
                // block resets bound, so a second unbind() call does nothing.
                context.unbindService(this)
            } catch (e: Throwable) {
                timber.log.Timber.w(e)
            } finally {
                bound = false
            }
        }
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // The cast throws if the binder is null or is not a WebSocketBinder.
        webSocketService = (service as WebSocketBinder).service
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        webSocketService = null
    }
}
