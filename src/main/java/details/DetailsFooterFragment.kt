package details

import androidx.fragment.app.Fragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

/**
 * The footer section of the details screen; a tap on the item it names selects that item.
 */
class DetailsFooterFragment : Fragment() {

    fun detailsViewModel(): TimelineDetailsViewModel = (requireActivity() as TimelineDetailsActivity).viewModel
}
