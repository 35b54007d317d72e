package details

import androidx.fragment.app.Fragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

/**
 * The story section of the details screen; a tap opens the story the item was posted to.
 */
class DetailsStoryFragment : Fragment() {

    fun detailsViewModel(): TimelineDetailsViewModel = (requireActivity() as TimelineDetailsActivity).viewModel
}
