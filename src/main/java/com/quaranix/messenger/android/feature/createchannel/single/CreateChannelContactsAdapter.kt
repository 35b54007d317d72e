package com.quaranix.messenger.android.feature.createchannel.single

import ag.Contact
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The colleagues to start a chat with. While a group is put together the rows show whether each
 * colleague is picked; a tap hands the colleague to onContactClicked.
 */
class CreateChannelContactsAdapter(
    private val onContactClicked: (Contact) -> Unit
) : ListAdapter<Contact, CreateChannelContactsAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    /**
     * The ids of the colleagues picked for a group; null while one colleague is picked to chat with.
     */
    var selectedIds: MutableSet<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int =
        if (selectedIds == null) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_multiple_choice

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ContactViewHolder(ViewCompat.requireViewById(row, android.R.id.text1))
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = getItem(position)
        holder.name.text = contact.displayName
        (holder.name as? CheckedTextView)?.isChecked = selectedIds?.contains(contact.id) == true
        holder.name.setOnClickListener { onContactClicked(contact) }
    }

    class ContactViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
                oldItem.displayName == newItem.displayName
        }
    }
}
