package mention

import ag.Contact
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.contacts.toContactItem
import app.listing.ContactSelectionListener

/**
 * The colleagues offered for a mention, a page at a time; a tap hands the colleague to listener.
 */
class MentionSuggestionsAdapter(private val listener: ContactSelectionListener) :
    PagedListAdapter<Contact, MentionSuggestionsAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(ViewCompat.requireViewById(row, android.R.id.text1))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows not loaded yet stay empty until their page arrives.
        val contact = getItem(position) ?: return
        holder.name.text = contact.displayName
        holder.itemView.setOnClickListener { listener.onContactSelected(toContactItem(contact)) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem == newItem
        }
    }
}
