package poll

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.widget.WidgetEntryViewHolder
import bindings.ItemWidgetEntryBinding
import com.quaranix.bocconnect.engage.android.R
import widgetmodel.PollOption

/**
 * The answers of a poll widget. Until expanded, only the first COLLAPSED_COUNT answers show,
 * followed by a row that shows them all. Vote counts show once the user has voted or the poll is
 * closed; a closed poll takes no votes. Where more than one answer may be chosen (isMultiple, or
 * maxVotes above 1), a tap toggles the answer; otherwise it chooses it.
 */
class PollOptionsAdapter(
    private val pollId: String,
    private val options: List<PollOption>,
    private val pollVoteUpdateListener: OnPollVoteUpdateListener,
    private val isClosed: Boolean?,
    private val hasVoted: Boolean,
    private val isMultiple: Boolean?,
    private val maxVotes: Boolean?,
    private val position: Int,
    private val expanded: MutableLiveData<Boolean>
) : RecyclerView.Adapter<WidgetEntryViewHolder>() {

    private val collapsed: Boolean
        get() = expanded.value != true && options.size > COLLAPSED_COUNT

    override fun getItemCount(): Int = if (collapsed) COLLAPSED_COUNT + 1 else options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetEntryViewHolder =
        WidgetEntryViewHolder(ItemWidgetEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: WidgetEntryViewHolder, position: Int) {
        val binding = holder.binding
        val resources = binding.root.resources
        binding.entryImage.visibility = View.GONE

        if (collapsed && position == COLLAPSED_COUNT) {
            binding.entryTitle.text = resources.getString(R.string.widget_poll_show_all)
            binding.entrySubtitle.visibility = View.GONE
            binding.root.isActivated = false
            binding.root.setOnClickListener {
                expanded.value = true
                notifyDataSetChanged()
            }
            return
        }

        val option = options[position]
        binding.entryTitle.text = option.answer
        binding.root.isActivated = option.selected
        val showResults = hasVoted || isClosed == true
        binding.entrySubtitle.visibility = if (showResults) View.VISIBLE else View.GONE
        binding.entrySubtitle.text = resources.getQuantityString(R.plurals.widget_poll_option_votes, option.votes, option.votes)

        if (isClosed == true) {
            binding.root.setOnClickListener(null)
        } else {
            val multipleChoice = isMultiple == true || maxVotes == true
            binding.root.setOnClickListener {
                pollVoteUpdateListener.onPollVote(pollId, option.id, !multipleChoice || !option.selected, this.position)
            }
        }
    }

    companion object {
        const val COLLAPSED_COUNT = 3
    }
}
