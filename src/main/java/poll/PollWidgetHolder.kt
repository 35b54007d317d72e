/*
 * Binds a poll widget into a feed row. It copies the title, description and badges from the poll
 * settings. When the widget data is poll data, it rebuilds the options list with a fresh adapter
 * that receives the vote listener, the row position and the shared expanded flag. Changes to that
 * flag trigger a relayout of the options list.
 */
package poll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.PollWidgetSettings
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import bindings.PollWidgetBinding
import decoration.SpacingDecoration as SpacingItemDecoration
import poll.OnPollVoteUpdateListener as PollVoteUpdateListener
import widget.feed.WidgetViewHolder
import io.noties.markwon.Markwon
import links.LinkClickListener
import navigation.UrlNavigator
import app.attachment.setVisibleIf as setIsVisible
import app.attachment.setVisibleIfNotEmpty as setTextOrGone
import widgetmodel.WidgetData
import widgetmodel.WidgetItem

internal class PollWidgetHolder(
    override val binding: PollWidgetBinding,
    markwon: Markwon,
    private val urlNavigator: UrlNavigator,
    private val spacingItemDecoration: SpacingItemDecoration,
    private val onPollVoteUpdateListener: PollVoteUpdateListener,
) : WidgetViewHolder(binding), LinkClickListener {

    /** Expanded state shared with the options adapter. */
    private val expanded = MutableLiveData(false)

    /**
     * Asks the options list to lay out again so its height follows the new expanded state.
     */
    private val expandedObserver = Observer<Boolean> { binding.pollOptions.requestLayout() }

    override fun bind(widget: WidgetItem, pos: Int) {
        // Throws ClassCastException if the widget carries settings of another type.
        val settings = widget.settings as PollWidgetSettings
        binding.title.text = settings.title
        binding.description.text = settings.description
        binding.title.setTextOrGone(settings.title)
        binding.description.setTextOrGone(settings.description)
        binding.pollClosed.setIsVisible(settings.isClosed == true)
        binding.anonymous.setIsVisible(settings.isAnonymous == true)
        // The votes badge shows only when maxVotes is above 1; a null maxVotes counts as 0 and
        // hides it.
        binding.maxVotes.setIsVisible((settings.maxVotes?.toInt() ?: 0) > 1)
        binding.maxVotes.text = binding.root.resources.getString(R.string.widget_poll_badge_votes, settings.maxVotes)

        val data = widget.data
        if (data is WidgetData.PollWidgetData) {
            binding.pollOptions.apply {
                layoutManager = NonScrollingLinearLayoutManager(binding.root.context)
                // Removing before adding keeps a rebound holder from stacking the same decoration
                // twice.
                removeItemDecoration(spacingItemDecoration)
                addItemDecoration(spacingItemDecoration)
                adapter = PollOptionsAdapter(
                    pollId = data.pollId,
                    options = data.options,
                    pollVoteUpdateListener = onPollVoteUpdateListener,
                    isClosed = settings.isClosed,
                    hasVoted = data.hasVoted,
                    isMultiple = settings.isMultiple,
                    maxVotes = settings.maxVotes?.let { it.toInt() > 1 },
                    position = pos,
                    expanded = expanded
                )
            }
        }

        // observeForever is not tied to a lifecycle, so removing first keeps one registration
        // across rebinds; the observer stays attached until removed.
        expanded.removeObserver(expandedObserver)
        expanded.observeForever(expandedObserver)
    }

    /**
     * Hands link clicks from the widget text to the URL navigator.
     */
    override fun onLinkClick(url: String) {
        urlNavigator.openUrl(url)
    }
}
