package app.ui.clicks

import androidx.annotation.LayoutRes
import base.BaseFragment

/**
 * Base of the screens that bring their own toolbar menu into the host activity's app bar.
 */
abstract class BindingFragment(
    @LayoutRes contentLayoutId: Int,
    variant: Int
) : BaseFragment(contentLayoutId, variant) {

    /**
     * Lets the screen's onCreateOptionsMenu add its items to the host's toolbar.
     */
    @Suppress("DEPRECATION")
    fun setUpToolbar() {
        setHasOptionsMenu(true)
    }

    /**
     * Called by the host once the transaction that added this fragment has been committed, so the
     * toolbar is rebuilt with this screen's menu.
     */
    fun onAttachedToActivity() {
        requireActivity().invalidateOptionsMenu()
    }
}
