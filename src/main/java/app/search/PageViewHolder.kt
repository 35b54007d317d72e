/*
 * Binds a page search result into the shared result row: avatar, display-name title and a
 * pluralised subscriber count as subtitle.
 */
package app.search

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Page
import app.contacts.ListItem
import image.ImageLoader
import com.quaranix.messenger.android.databinding.SearchResultBinding

class PageViewHolder(binding: SearchResultBinding, imageLoader: ImageLoader) : SearchResultViewHolder(binding, imageLoader) {
    override fun bind(listItem: ListItem?) {
        item = listItem as SearchableItem?
        val page = listItem?.item as Page
        bindAvatar(page.imageUrls?.avatar, page.name)
        binding.title.text = page.displayName
        // A null memberCount counts as 0. The plural form is picked from the count narrowed to
        // Int, while the Long value fills the format argument.
        binding.subtitle.text = binding.root.resources.getQuantityString(R.plurals.page_subscribers_count, (page.memberCount ?: 0L).toInt(), (page.memberCount ?: 0L))
    }
}
