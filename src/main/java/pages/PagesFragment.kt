package pages

import androidx.fragment.app.Fragment
import navigation.Navigator

/**
 * A list of pages; a tap opens the page, sliding in from the side.
 */
class PagesFragment : Fragment() {

    fun contentRouter() = Navigator(requireActivity())
}
