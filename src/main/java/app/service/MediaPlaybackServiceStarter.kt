package app.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.news.MediaPlaybackBinder
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService

/**
 * Keeps the bound MediaPlaybackService for the screens that play article audio; service is null
 * while no service is bound.
 */
class MediaPlaybackServiceStarter(
    val context: Context
) : ServiceConnection {
    @JvmField
    var service: MediaPlaybackService? = null

    override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
        service = (binder as MediaPlaybackBinder).service
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        service = null
    }
}
