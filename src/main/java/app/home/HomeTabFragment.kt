package app.home

import base.BaseFragment
import host.HomeHost

/**
 * Base of the fragments shown as tabs of the home screen.
 */
abstract class HomeTabFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /**
     * The home screen this tab is shown in; null while the fragment is not attached to one.
     */
    val homeHost: HomeHost?
        get() = activity as? HomeHost
}
