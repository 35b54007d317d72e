package app.globalsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.SearchResultBinding
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchGroupedUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import java.util.Locale

/**
 * The global search results, one section per type: a title, the hits, and a "show all" row that
 * narrows the search to the section's type. Taps go to host.
 */
class GroupedResultAdapter(private val host: SearchFragmentHost) :
    ListAdapter<GlobalSearchGroupedUiModel, GroupedResultAdapter.GroupViewHolder>(DIFF_CALLBACK) {

    class GroupViewHolder(val section: LinearLayout) : RecyclerView.ViewHolder(section)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val section = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return GroupViewHolder(section)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = getItem(position)
        val section = holder.section
        val context = section.context
        val inflater = LayoutInflater.from(context)
        section.removeAllViews()

        section.addView(TextView(context).apply { text = context.getString(group.type.title) })
        group.data.forEach { entity ->
            val row = SearchResultBinding.inflate(inflater, section, false)
            row.title.text = entity.title
            row.subtitle.visibility = View.GONE
            row.searchResultAvatarInitials.text = entity.title.take(1).uppercase(Locale.ROOT)
            row.root.setOnClickListener { host.handleEvent(entity) }
            section.addView(row.root)
        }
        section.addView(TextView(context).apply {
            text = context.getString(R.string.global_search_show_all_button)
            setOnClickListener { host.selectSearchType(GlobalSearchEntityUiModel.Footer(group.type)) }
        })
    }

    private companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GlobalSearchGroupedUiModel>() {
            override fun areItemsTheSame(oldItem: GlobalSearchGroupedUiModel, newItem: GlobalSearchGroupedUiModel) =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: GlobalSearchGroupedUiModel, newItem: GlobalSearchGroupedUiModel) =
                oldItem.type == newItem.type && oldItem.data.map { it.uuid } == newItem.data.map { it.uuid }
        }
    }
}
