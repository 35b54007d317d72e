package details

import androidx.fragment.app.Fragment
import navigation.Navigator
import navigation.UrlNavigator

/**
 * The article section of the details screen; a tap opens the article the item links to.
 */
class DetailsArticleFragment : Fragment() {

    fun navigator() = UrlNavigator(requireContext())

    fun contentRouter() = Navigator(requireActivity())
}
