package details

import androidx.fragment.app.Fragment

/**
 * The link section of the details screen; a tap opens the item it shows in the screen that hosts it.
 */
class DetailsLinkFragment : Fragment() {

    val onClickDetailsTimelineItem
        get() = requireActivity()
}
