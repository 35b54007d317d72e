package extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

object ContextUtils {

    /**
     * The activity a view's context belongs to, looking through the wrappers (themes, Hilt)
     * around it; null when the context leads to no FragmentActivity.
     */
    @JvmStatic
    fun findFragmentActivity(context: Context): FragmentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
