package common

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Whether the soft keyboard is up over a screen.
 */
object KeyboardState {

    /**
     * False for a missing activity or one whose window has no insets yet.
     */
    @JvmStatic
    fun isVisible(activity: Activity?): Boolean {
        val root = activity?.window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
