package app.widget

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemWidgetEntryBinding

/**
 * One row of a widget's list (articles, files, downloads): an image, a title and a subtitle.
 */
class WidgetEntryViewHolder(val binding: ItemWidgetEntryBinding) : RecyclerView.ViewHolder(binding.root)
