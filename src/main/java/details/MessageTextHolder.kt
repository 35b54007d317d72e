package details

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMessageTextBinding

/**
 * A list row showing one message's text.
 */
class MessageTextHolder(val binding: ItemMessageTextBinding) : RecyclerView.ViewHolder(binding.root)
