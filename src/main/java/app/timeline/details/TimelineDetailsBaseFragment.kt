package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import io.noties.markwon.Markwon

abstract class TimelineDetailsBaseFragment(layoutId: Int) : SearchHost(layoutId), LinkClickListener,
    TimelineItemActionCallback,
    AuthorClickListener {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var itemDecoration: RecyclerView.ItemDecoration
    private var activityCallbacks: MarkAsReadListener? = null
    private var moreOptionsCallbacks: AuthorClickListener? = null
    lateinit var markwon: Markwon
    lateinit var imageLoader: ImageLoader
    lateinit var timeFormatter: UrlResolver
    lateinit var coilImageLoader: CoilImageLoader
    lateinit var errorHandler: ViewModelErrorHandler
    lateinit var layoutManager: NonScrollingLinearLayoutManager
    lateinit var adapter: MediaPreviewAdapter
    val viewModel: TimelineDetailsViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not TimelineDetailsActivity.
        activityCallbacks = (context as TimelineDetailsActivity)
        // After the cast above, context is smart-cast, so this assignment needs no cast.
        moreOptionsCallbacks = (context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // imageLoader must be injected before onCreate, or this throws
        // UninitializedPropertyAccessException.
        adapter = MediaPreviewAdapter(
            imageLoader,
            this
        )

        layoutManager = NonScrollingLinearLayoutManager(requireActivity())
        itemDecoration = SpacingItemDecoration(dpToPx(4), true, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers added in onResume; sharedItemState is skipped when null.
        viewModel.timelineItemState.removeObservers(this)
        viewModel.sharedItemState?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume, with the fragment as owner rather than viewLifecycleOwner.
        viewModel.timelineItemState.observe(
            this,
            TimelineDetailsObserver(this@TimelineDetailsBaseFragment, 1)
        )
        viewModel.sharedItemState?.observe(
            this, TimelineDetailsObserver(
                this, 2
            )
        )
    }

    override fun openUrl(url: String) {
        try {
            // Routing failures go to errorHandler instead of propagating.
            urlRouter().route(url)
        } catch (uriResolvingExp: Exception) {
            errorHandler.handle(uriResolvingExp)
        }
    }

    override fun onAuthorClick(sender: TimelineAuthor) {
        try {
            // If opening the sender throws, falls back to observing authorProfile for the current
            // view.
            navigator().openSender(sender)
        } catch (e: Exception) {
            viewModel.authorProfile.observe(
                viewLifecycleOwner,
                TimelineDetailsObserver(this, 0)
            )
        }
    }

    open fun bindTimelineItem(timelineItem: TimelineItemWithMentions) {
        timelineItem.wrapper?.let { sharedTimelineItemWrapper ->
            sharedTimelineItemWrapper.let {

                // view is null outside the view lifecycle; then both lookups do nothing. Each
                // listener takes its arguments in a different order.
                view?.findViewById<TextView>(R.id.markAsReadTextView)
                    ?.setOnClickListener(TimelineItemClickListener(this, timelineItem))

                view?.findViewById<ImageView>(R.id.avatar_view_image)
                    ?.setOnClickListener(TimelineItemClickListener(timelineItem, this))
            }
        }
    }

    override fun onMoreOptionCopyLink(moreOptionItem: MoreOptionItem) {
        ViewUtils.copyToClipboard(
            requireContext(),
            "https://" + viewModel.settings.host() + "/timeline/item/" + moreOptionItem.timelineItemId()
        )
    }

    override fun onMoreOptionReported(moreOptionItem: MoreOptionItem) =
        navigator().openTimelineItem(moreOptionItem.timelineItemId(), isReported = true)

    override fun onMoreOptionEdited(moreOptionItem: MoreOptionItem) =
        navigator().openTimelineItem(moreOptionItem.timelineItemId(), isDeleted = true)

    override fun onMoreOptionDeleted(moreOptionItem: MoreOptionItem) =
        viewModel.finishIfRemoved(moreOptionItem.timelineItemId())


}
