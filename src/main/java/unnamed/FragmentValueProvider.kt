package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the owner that a fragment's view models are kept in: the fragment itself. kind is the
 * number the call site was given.
 */
class FragmentValueProvider(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
