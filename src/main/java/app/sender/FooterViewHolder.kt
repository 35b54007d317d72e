package app.sender

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel

/**
 * The "show all" row under a group of global search results; item is the footer it shows.
 */
class FooterViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {

    var item: GlobalSearchEntityUiModel? = null
}
