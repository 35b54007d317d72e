/*
 * Wraps a lookup as a no-argument function that reads its value from target only when invoked.
 */
package app.attachment

import app.ui.clicks.BaseActivity
import android.content.Context
import androidx.compose.runtime.State
import com.quaranix.messenger.android.views.TimelineHeaderView

// type selects which value is supplied from target
class LazyValueSupplier(val target: Any, val type: Int) : () -> Any? {

    /**
     * Each branch casts target to the type it expects and throws if that cast fails. Any type
     * other than 0 or 1 needs a Boolean state value.
     */
    override fun invoke(): Any? = when (type) {
        0 -> ((target as Context) as BaseActivity).b0()
        1 -> (target as TimelineHeaderView).sharedPrefStorage.currentId()
        else -> (target as State<*>).value as Boolean
    }
}
