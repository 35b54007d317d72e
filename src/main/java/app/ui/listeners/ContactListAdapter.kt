package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ContactListItem

/**
 * The colleagues of the contact search, a page at a time; a tap opens the colleague's profile.
 */
class ContactListAdapter(private val fragment: ContactListFragment) :
    PagedListAdapter<ContactListItem, ContactListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(ViewCompat.requireViewById(row, android.R.id.text1))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows not loaded yet stay empty until their page arrives.
        val contactItem = getItem(position)?.item
        if (contactItem == null) {
            holder.name.text = null
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.name.text = contactItem.displayName
        holder.itemView.setOnClickListener(SwitchClickListener(1, fragment, contactItem))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ContactListItem>() {
            override fun areItemsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean =
                oldItem.getKey() == newItem.getKey()

            override fun areContentsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean =
                oldItem == newItem
        }
    }
}
