/*
 * Renders the details screen for a post or a praise: the view model drives the toolbar title and
 * items to translate, and the bindTimelineItem override draws each item into the view binding.
 * Binding toggles the reported banner, builds the body as Markdown with linked mentions, shows the
 * sponsored label while unexpired, and splits attachments between an image grid and a list of
 * other previews. The binding is created in onCreateView and must exist before any item is bound,
 * since every view change goes through it.
 */
package app.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTimelineDetailsPostBinding
import javax.inject.Inject
import praises.joinPraisers
import praises.praiseVerbTranslation
import translations.TranslationsRepository
import util.hasItemDecoration
import app.attachment.setupMentionText as linkifyMentions
import app.attachment.setVisibleIf as setVisible
import app.di.AppComponent
import com.quaranix.messenger.android.feature.home.timeline.details.expiry
import com.quaranix.messenger.android.feature.home.timeline.details.imageUrl
import com.quaranix.messenger.android.feature.home.timeline.details.isImage
import com.quaranix.messenger.android.feature.home.timeline.details.isReported
import com.quaranix.messenger.android.feature.home.timeline.details.isSponsored
import com.quaranix.messenger.android.feature.home.timeline.details.isSupported
import com.quaranix.messenger.android.feature.home.timeline.details.pinned
import com.quaranix.messenger.android.feature.home.timeline.details.praisers
import com.quaranix.messenger.android.feature.home.timeline.details.sender
import com.quaranix.messenger.android.feature.home.timeline.details.sticky
import com.quaranix.messenger.android.feature.home.timeline.details.timelineData
import com.quaranix.messenger.android.feature.home.timeline.details.type
import java.util.ArrayList
import java.util.Date

/**
 * Timeline details for posts and praise.
 */
@AndroidEntryPoint
class TimelineDetailsPostFragment :
    TimelineDetailsBaseFragment(R.layout.fragment_timeline_details_post, 0) {

    lateinit var binding: FragmentTimelineDetailsPostBinding

    @Inject
    lateinit var translationsRepository: TranslationsRepository

    /**
     * Kept for the fragment's lifetime and used when a grid image is tapped to open that image
     * among all the grid urls.
     */
    private val lightBoxHelper = LightBoxHelper()

    /**
     * Runs the base injection first, then assigns the translations repository from the app
     * component's provider, so the field is set once this returns.
     */
    override fun inject() {
        super.inject()
        translationsRepository = (generatedComponent() as AppComponent).translationsRepositoryProvider.get() as TranslationsRepository
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing toolbar is skipped by the safe call, so the title update does nothing in that
        // case.
        viewModel.detailsTitle.observe(viewLifecycleOwner) {
            view.findViewById<Toolbar>(R.id.toolbar)?.title = it
        }
        // Null values are ignored; each non-null item is handed back to the view model for
        // translation.
        viewModel.itemToTranslate.observe(viewLifecycleOwner) {
            it?.run {
                viewModel.translateTimelineItem(it)
            }
        }
    }

    override fun bindTimelineItem(timelineItem: TimelineItemWithMentions) {
        super.bindTimelineItem(timelineItem)
        // Without a timeline wrapper only the base binding runs and every view below keeps its
        // previous state.
        timelineItem.timeline?.let { timelineWrapper ->
            val item = timelineWrapper.item
            binding.content.reportedBanner.setMessage(viewModel.getString(R.string.timeline_feed_item_reported))
            // A null isReported counts as not reported, so the banner hides and the body shows.
            binding.content.reportedBanner.container.visibility =
                if (item.isReported == true) View.VISIBLE else View.GONE
            binding.content.body.visibility = if (item.isReported == true) View.GONE else View.VISIBLE
            val isPraise = timelineWrapper.item.type == TimelineItemType.PRAISE
            binding.content.praise.visibility = if (isPraise) View.VISIBLE else View.GONE
            // Compose content is set only for praise; for posts the praise view is just hidden.
            if (isPraise) {
                binding.content.praise.setContent {
                    TimelineDetailsComposable(item, this, timelineItem)
                }
            }

            // For praise, sender "Ann" and verb translation "thanks" give "**Ann** thanks "
            // followed by the joined praisers; praise without praisers yields null and leaves the
            // text view untouched.
            val bodyText = if (isPraise) {
                item.praisers?.let { praisers ->
                    val senderName = item.sender?.getDisplayName()
                    val translation = translationsRepository.praiseVerbTranslation(
                        item.timelineData?.praise?.key
                    )
                    "**$senderName** $translation ${praisers.joinPraisers()}"
                }
            } else {
                item.timelineData?.text
            }

            bodyText?.let { text ->
                binding.content.text.apply {
                    setText(markwon.toMarkdown(text))
                    val mentions = if (isPraise) {
                        // The praisers' mentions are taken as the last ones, one per praiser: with
                        // 5 mentions and 2 praisers only the last 2 are linked.
                        timelineItem.mentions.takeLast(item.praisers.orEmpty().size)
                    } else {
                        timelineItem.mentions
                    }
                    linkifyMentions(mentions, this@TimelineDetailsPostFragment, binding.content.body)
                    setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
                }
                // Show more appears only when the text ends in the ellipsis character; the
                // emptiness check keeps last() from throwing on an empty string.
                binding.content.showMore.visibility =
                    if (text.isNotEmpty() && text.last() == '\u2026') View.VISIBLE else View.GONE
            }
            binding.content.author.bind(
                item,
                this
            )

            // A null expiry becomes 0, which is never in the future, so a sponsored item without
            // expiry shows no label.
            binding.sponsored.root.visibility =
                if (item.isSponsored == true && (item.expiry ?: 0L) > Date().time) View.VISIBLE else View.GONE

            // Only supported images go to the grid; the negated test below sends every other
            // attachment to the list, so each attachment appears in exactly one of them.
            val imageUrls =
                timelineWrapper.attachments.filter { it.isImage() && it.isSupported() }.map { it.imageUrl() }

            if (imageUrls.isNotEmpty()) {
                binding.content.previews.setContent {
                    ImageGridPreview(urls = imageUrls) { i ->
                        lightBoxHelper.openImages(this, imageUrls, i)
                    }
                }
                binding.content.previews.visibility = View.VISIBLE
            } else {
                binding.content.previews.visibility = View.GONE
            }
            // List order is pinned items in descending order, then sticky items ascending, then
            // the non-image or unsupported attachments.
            val otherAttachments = ArrayList<Any>().apply {
                item.pinned?.sortedWith(Comparator.PACTO)?.let { addAll(it) }
                item.sticky?.sortedWith(Comparator.COMPARABLE)?.let { addAll(it) }
                addAll(timelineWrapper.attachments.filter { !(it.isImage() && it.isSupported()) })
            }
            with(binding.content.previewList) {
                if (otherAttachments.isNotEmpty()) {
                    visibility = View.VISIBLE
                    layoutManager = linkPreviewLayoutManager
                    // The check keeps repeated binds from adding the spacing decoration again,
                    // which would stack the spacing.
                    if (!hasItemDecoration(attachmentsSpacingItemDecoration)) {
                        addItemDecoration(attachmentsSpacingItemDecoration)
                    }
                    previewsAdapter.items = otherAttachments
                    // The whole list is refreshed because the items are replaced wholesale on each
                    // bind.
                    previewsAdapter.notifyDataSetChanged()
                    adapter = previewsAdapter
                } else {
                    visibility = View.GONE
                }
            }
            binding.content.translate.apply {
                // Shown only when the item is translatable and translation is enabled in the
                // config.
                setVisible(item.isTranslatable && viewModel.translationConfig.isEnabled())
                // Label reads show original once the data is marked translated, and translate
                // otherwise; the click sends the item to the view model in either state.
                text = viewModel.getText(
                    if (item.timelineData?.translated == true) {
                        R.string.show_original
                    } else {
                        R.string.translate
                    }
                )
                setOnClickListener {
                    viewModel.translateTimelineItem(item)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the returned root is the fragment's view.
        binding = FragmentTimelineDetailsPostBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Orders of the pinned (descending) and sticky (ascending) previews.
     */
    private object Comparator {

        /**
         * PACTO reverses natural order, so [1, 3, 2] sorts to [3, 2, 1]; COMPARABLE keeps it,
         * giving [1, 2, 3].
         */
        val PACTO: java.util.Comparator<Comparable<Any?>> =
            java.util.Comparator { o1, o2 -> o2.compareTo(o1) }

        val COMPARABLE: java.util.Comparator<Comparable<Any?>> =
            java.util.Comparator { o1, o2 -> o1.compareTo(o2) }
    }

    companion object {

        const val INITIAL_STATE: Int = 0
    }
}
