package details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import databinding.FragmentTimelineDetailsPostBinding
import entity.TimelineItem

/**
 * The body of the item the timeline details screen is open for, shown again whenever the stored
 * item changes. Each item type picks the text it shows.
 */
abstract class TimelineItemDetailsFragment : BaseFragment(R.layout.fragment_timeline_details_post) {

    private val viewModel: TimelineDetailsViewModel by activityViewModels()

    private val binding by viewBinding(FragmentTimelineDetailsPostBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.timelineWrapper.observe(viewLifecycleOwner) { state ->
            state.wrapper?.let { binding.content.text.text = bodyText(it.timelineItem) }
        }
    }

    abstract fun bodyText(timelineItem: TimelineItem): CharSequence

    /**
     * The title above the item's own text, or the text alone without a title.
     */
    protected fun withTitle(title: String?, timelineItem: TimelineItem): String =
        listOfNotNull(title, timelineItem.data?.text).joinToString("\n\n")
}
