package screens

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.quaranix.bocconnect.engage.android.R

/**
 * A screen that shows its progress bar (id progress_bar in its layout) while it loads.
 */
abstract class LoadingStateFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    fun setLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
