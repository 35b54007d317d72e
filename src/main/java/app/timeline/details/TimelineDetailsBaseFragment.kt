/*
 * Shared base for timeline detail screens that takes its helpers from the app component, its click
 * listeners from the hosting activity, and builds the link and attachment preview adapter.
 * Timeline and shared item state are observed from onResume with the fragment itself as owner, and
 * those observers are dropped again in onDestroyView. Link and author taps, copied links and the
 * more-options entries end in the navigator, the clipboard or the view model, and subclasses
 * extend bindTimelineItem, which wires the mark-as-read and avatar taps.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import io.noties.markwon.Markwon
import app.attachment.ViewUtils.dpToPx
import app.attachment.copyToClipboard
import app.di.AppComponent
import app.imaging.CoilImageLoader
import app.links.UrlResolver
import app.timeline.ui.AuthorClickListener
import app.timeline.ui.MarkAsReadListener
import app.timeline.ui.openTimelineItemOptions
import base.BaseFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsLinkAndAttachmentPreviewAdapter as MediaPreviewAdapter
import decoration.SpacingDecoration as SpacingItemDecoration
import errors.ViewModelErrorHandler
import image.ImageLoader
import links.LinkClickListener
import model.Sender as TimelineAuthor
import navigation.UrlNavigator
import options.MoreOptionItem

abstract class TimelineDetailsBaseFragment(layoutId: Int, variant: Int) : BaseFragment(layoutId, variant), LinkClickListener,
    AuthorClickListener {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var attachmentsSpacingItemDecoration: RecyclerView.ItemDecoration
    lateinit var onClickMarkAsReadHeader: MarkAsReadListener
    lateinit var onClickTimelineItemAuthor: AuthorClickListener
    lateinit var markwon: Markwon
    lateinit var imageLoader: ImageLoader
    lateinit var timeFormatter: UrlResolver
    lateinit var coilImageLoader: CoilImageLoader
    lateinit var errorHandler: ViewModelErrorHandler
    lateinit var linkPreviewLayoutManager: NonScrollingLinearLayoutManager
    lateinit var previewsAdapter: MediaPreviewAdapter
    /**
     * Scoped to the activity, so every fragment in the same activity gets the same view model
     * instance.
     */
    val viewModel: TimelineDetailsViewModel by activityViewModels()

    override fun inject() {
        // Each provider result is cast, and an unexpected type throws ClassCastException; these
        // fields must be set before onCreate, which hands imageLoader to the adapter.
        val component = generatedComponent() as AppComponent
        markwon = component.markwonProvider.get() as Markwon
        imageLoader = component.imageLoaderProvider.get() as ImageLoader
        timeFormatter = component.urlResolverProvider.get() as UrlResolver
        coilImageLoader = component.coilImageLoaderProvider.get() as CoilImageLoader
        errorHandler = component.errorHandlerProvider.get() as ViewModelErrorHandler
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host is not a TimelineDetailsActivity; both listeners end up as that same
        // activity.
        onClickMarkAsReadHeader = (context as TimelineDetailsActivity)
        onClickTimelineItemAuthor = (context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewsAdapter = MediaPreviewAdapter(
            imageLoader,
            this
        )

        linkPreviewLayoutManager = NonScrollingLinearLayoutManager(requireActivity())
        // Spacing of 4 dp converted to pixels for the current display.
        attachmentsSpacingItemDecoration = SpacingItemDecoration(dpToPx(4), true, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These observers are owned by the fragment, not its view, so they outlive the view unless
        // removed here.
        viewModel.timelineItemState.removeObservers(this)
        viewModel.sharedItemState?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps one observer per source across repeated resumes; when
        // sharedItemState is null it is skipped.
        viewModel.timelineItemState.removeObservers(this)
        viewModel.sharedItemState?.removeObservers(this)
        viewModel.timelineItemState.observe(
            this,
            TimelineItemStateObserver(this@TimelineDetailsBaseFragment, 1)
        )
        viewModel.sharedItemState?.observe(
            this, TimelineItemStateObserver(
                this, 2
            )
        )
    }

    override fun onLinkClick(url: String) {
        try {
            // Any failure to open the URL goes to the error handler instead of escaping the click.
            UrlNavigator.openUrl(requireActivity(), url)
        } catch (uriResolvingExp: Exception) {
            errorHandler.handle(uriResolvingExp)
        }
    }

    override fun onAuthorClick(sender: TimelineAuthor) {
        try {
            navigator.openSender(sender)
        } catch (e: Exception) {
            // When opening the sender throws, it falls back to observing the author profile on the
            // view lifecycle.
            viewModel.authorProfile.observe(
                viewLifecycleOwner,
                TimelineItemStateObserver(this, 0)
            )
        }
    }

    open fun bindTimelineItem(timelineItem: TimelineItemWithMentions) {
        // Does nothing when the item has no timeline or the view is gone, since both lookups are
        // null-safe.
        timelineItem.timeline?.let { sharedTimelineItemWrapper ->
            sharedTimelineItemWrapper.let {

                view?.findViewById<TextView>(R.id.markAsReadTextView)
                    ?.setOnClickListener(TimelineClickListener(this, timelineItem))

                view?.findViewById<ImageView>(R.id.avatar_view_image)
                    ?.setOnClickListener(TimelineClickListener(timelineItem, this))
            }
        }
    }

    fun onMoreOptionCopyLink(moreOptionItem: MoreOptionItem) {
        // The link is built from the stored domain plus the item id under the timeline item path.
        requireContext().copyToClipboard(
            "https://" + viewModel.sharedPrefsStorage.getDomain() + "/timeline/item/" + moreOptionItem.timelineItemId
        )
    }

    /**
     * Report and edit open the same options screen, told apart only by isReport.
     */
    fun onMoreOptionReported(moreOptionItem: MoreOptionItem) =
        navigator.openTimelineItemOptions(moreOptionItem.timelineItemId, isReport = true)

    fun onMoreOptionEdited(moreOptionItem: MoreOptionItem) =
        navigator.openTimelineItemOptions(moreOptionItem.timelineItemId, isReport = false)

    fun onMoreOptionDeleted(moreOptionItem: MoreOptionItem) =
        viewModel.finishIfRemoved(moreOptionItem.timelineItemId)


}
