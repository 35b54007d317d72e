package device

import android.content.Context

/**
 * What kind of device the app runs on.
 */
object DeviceInfo {

    /**
     * A tablet has at least 600 dp on its shorter side.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
