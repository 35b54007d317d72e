package app.globalsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sender.FooterViewHolder
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.SearchResultBinding
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchGroupedUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import java.util.Locale

/**
 * The global search results, one section per type: the type's title, the hits, and a "show all"
 * footer that narrows the search to the section's type. Taps go to host.
 */
class GroupedResultAdapter(val host: SearchFragmentHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows of the sections in order: a [GlobalSearchType] for each title, the hits, and a
     * [GlobalSearchEntityUiModel.Footer].
     */
    private var rows: List<Any> = emptyList()

    class TitleViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * A hit: its title beside its initial; a tap opens it through host.
     */
    class EntityViewHolder(val binding: SearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: GlobalSearchEntityUiModel, host: SearchFragmentHost) {
            binding.title.text = entity.title
            binding.subtitle.visibility = View.GONE
            binding.searchResultAvatarInitials.text = entity.title.take(1).uppercase(Locale.ROOT)
            binding.root.setOnClickListener { host.handleEvent(entity) }
        }
    }

    fun submitList(groups: List<GlobalSearchGroupedUiModel>) {
        rows = groups.flatMap { group -> listOf(group.type) + group.data + GlobalSearchEntityUiModel.Footer(group.type) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is GlobalSearchType -> TYPE_TITLE
        is GlobalSearchEntityUiModel.Footer -> TYPE_FOOTER
        else -> TYPE_ENTITY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_TITLE -> TitleViewHolder(TextView(parent.context))
        TYPE_FOOTER -> FooterViewHolder(TextView(parent.context)).also { holder ->
            holder.text.text = parent.context.getString(R.string.global_search_show_all_button)
            holder.itemView.setOnClickListener(FooterClickListener(this, holder))
        }
        else -> EntityViewHolder(SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is TitleViewHolder -> holder.title.text = holder.title.context.getString((row as GlobalSearchType).title)
            is FooterViewHolder -> holder.item = row as GlobalSearchEntityUiModel.Footer
            is EntityViewHolder -> holder.bind(row as GlobalSearchEntityUiModel, host)
        }
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ENTITY = 1
        const val TYPE_FOOTER = 2
    }
}
