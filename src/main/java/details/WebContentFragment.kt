package details

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import navigation.UrlNavigator

/**
 * A screen part showing backend content whose links open through [urlOpener].
 */
abstract class WebContentFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    val urlOpener by lazy { UrlNavigator(requireContext()) }
}
