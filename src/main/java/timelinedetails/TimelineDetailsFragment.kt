package timelinedetails

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

/**
 * A part of the timeline item screen; it shares the screen's view model.
 */
abstract class TimelineDetailsFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    val viewModel: TimelineDetailsViewModel by activityViewModels()
}
