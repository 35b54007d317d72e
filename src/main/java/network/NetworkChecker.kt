package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device is online, so that work the backend would not receive is skipped.
 */
class NetworkChecker(context: Context) {

    val connection = Connection(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    class Connection(private val connectivityManager: ConnectivityManager) {

        /**
         * True while the active network reaches the internet.
         */
        fun isConnected(): Boolean {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }
}
