package globalsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.globalsearch.GlobalSearchMenuHost
import app.globalsearch.GroupedResultAdapter
import app.globalsearch.SearchFragmentHost
import app.sender.FooterViewHolder
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.SearchResultBinding
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchTranslationsUiModel
import image.ImageLoader
import translations.TranslationsRepository

/**
 * The global search results as GlobalSearchViewModel.results lists them: a header with the number
 * of hits, the hits, and a "show all" footer. Taps go to host.
 */
class SearchResultsAdapter(
    val translationsRepository: TranslationsRepository,
    val imageLoader: ImageLoader,
    val host: SearchFragmentHost,
    val menuHost: GlobalSearchMenuHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rows: List<Any> = emptyList()

    class HeaderViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submitList(results: List<Any>) {
        rows = results
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is GlobalSearchTranslationsUiModel -> TYPE_HEADER
        is GlobalSearchEntityUiModel.Footer -> TYPE_FOOTER
        else -> TYPE_ENTITY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder(TextView(parent.context))
        TYPE_FOOTER -> FooterViewHolder(TextView(parent.context)).also { holder ->
            holder.text.text = translationsRepository.getString(R.string.global_search_show_all_button)
            holder.itemView.setOnClickListener { host.selectSearchType(holder.item as GlobalSearchEntityUiModel.Footer) }
        }
        else -> GroupedResultAdapter.EntityViewHolder(SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is HeaderViewHolder -> {
                val itemCount = (row as GlobalSearchTranslationsUiModel).itemCount
                holder.text.text = holder.text.resources.getQuantityString(R.plurals.global_search_results_count, itemCount, itemCount)
            }
            is FooterViewHolder -> holder.item = row as GlobalSearchEntityUiModel.Footer
            is GroupedResultAdapter.EntityViewHolder -> holder.bind(row as GlobalSearchEntityUiModel, host)
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ENTITY = 1
        const val TYPE_FOOTER = 2
    }
}
