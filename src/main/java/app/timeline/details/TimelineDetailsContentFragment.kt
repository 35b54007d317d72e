/*
 * Detail screen for one timeline item that inflates a data-bound layout and, on top of the base
 * wiring, shows the original post: a story header, an optional action button, expanded or
 * collapsed text with a read-more button, and a Compose card. Each bind also swaps in fresh
 * observers for the original item's state and events on the view lifecycle. Post selections go to
 * the view model, and playback status changes open the downloaded file with a guessed MIME type.
 */
package app.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import app.news.PlaybackStatusCallback

class TimelineDetailsContentFragment : TimelineDetailsBaseFragment(0), StoryHeaderListener, PlaybackStatusCallback {


    private lateinit var binding: TimelineDetailsContentBinding

    lateinit var mimeTypeGuesser: MimeTypeGuesser

    lateinit var timelineActions: TimelineActions


    companion object {
        const val NO_FLAGS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the toolbar title stops updating once the view is
        // destroyed.
        viewModel.storyTitle.observe(
            viewLifecycleOwner, ToolbarTitleSetter(
                view,
                1
            )
        )
    }

    override fun onPostSelected(postId: String) =
        viewModel.loadPost(postId)

    override fun onStatusChanged(downloadUrl: String, exifInterface: String?) {
        navigator().openFile(downloadUrl, mimeTypeGuesser.guess(downloadUrl))
    }

    override fun bindTimelineItem(timelineItem: TimelineItemWithMentions) {
        // Base wiring for mark-as-read and avatar taps runs first; binding must already be
        // inflated by onCreateView.
        super.bindTimelineItem(timelineItem)

        // The header, action button, read-more state and Compose card are only touched when the
        // wrapped item exists.
        timelineItem.wrapper?.item?.let { originalTimelineItem ->
            binding.details.postContainer.visibility = View.VISIBLE

            val layoutParams: ConstraintLayout.LayoutParams =
                binding.details.postContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.j = binding.details.storyHeader.id

            binding.details.storyHeader.apply {
                visibility = View.VISIBLE
                bind(
                    originalTimelineItem,
                    this@TimelineDetailsContentFragment,
                    this@TimelineDetailsContentFragment
                )
                val shouldShowActionButton = originalTimelineItem.timelineData?.showActions

                // When showActions is null, the action button, its divider and the read-more views
                // keep their previous state.
                shouldShowActionButton?.let {
                    binding.details.actionButton.visibility = ViewUtils.visibleIf(it)
                    binding.details.actionButtonDivider.visibility = ViewUtils.visibleIf(it)

                    // Null text is passed on as an empty string.
                    updateReadMoreState(
                        originalTimelineItem.text ?: "",
                        originalTimelineItem.isExpanded
                    )
                }
            }

            binding.details.apply {
                composeView.apply {
                    // Disposes the composition when the view tree's lifecycle is destroyed,
                    // matching the fragment's view.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                    setContent {
                        TimelineDetailsCard(
                            originalTimelineItem,
                            timelineItem,
                            this@TimelineDetailsContentFragment
                        )
                    }
                }
            }
        }

        // These observers are re-registered on every bindTimelineItem call, using the view
        // lifecycle owner.
        viewModel.originalItemState.removeObservers(viewLifecycleOwner)
        viewModel.originalItemEvents.removeObservers(viewLifecycleOwner)
        // Clearing first keeps one observer per source no matter how many times the item is bound.
        viewModel.originalItemState.observe(viewLifecycleOwner, TimelineContentObserver(this, 0))
        viewModel.originalItemEvents.observe(viewLifecycleOwner, TimelineContentObserver(this, 1))
    }

    /**
     * Expanded state shows the full text and spacer; otherwise the collapsed text and a read-more
     * button carrying the text are shown.
     */
    private fun updateReadMoreState(text: String, isReadingMoreEnabled: Boolean) {
        if (isReadingMoreEnabled) {
            binding.details.expandedText.visibility = View.VISIBLE
            binding.details.expandedSpacer.visibility = View.VISIBLE
            binding.details.collapsedText.visibility = View.GONE
            binding.details.readMoreButton.visibility = View.GONE
        } else {
            binding.details.expandedSpacer.visibility = View.GONE
            binding.details.expandedText.visibility = View.GONE
            binding.details.collapsedText.visibility = View.VISIBLE
            binding.details.readMoreButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(ReadMoreClickListener(23, this@TimelineDetailsContentFragment, text))
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // NO_FLAGS is 0, so 0 != 0 is false and the inflated view is not attached to container
        // here.
        binding = TimelineDetailsContentBinding.inflate(inflater, container, NO_FLAGS != 0)
        // Lets LiveData used in the layout's bindings be observed with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


}
