package details

import androidx.fragment.app.Fragment

/**
 * The media section of the details screen; a tap opens the item it shows in the screen that hosts it.
 */
class DetailsMediaFragment : Fragment() {

    val onClickDetailsTimelineItem
        get() = requireActivity()
}
