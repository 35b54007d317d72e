/*
 * Binds a community search result into the shared result row: avatar from its avatar URL and name,
 * title from its display name, and a pluralised member count as subtitle.
 */
package app.search

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import app.contacts.ListItem
import image.ImageLoader
import com.quaranix.messenger.android.databinding.SearchResultBinding

class CommunityViewHolder(binding: SearchResultBinding, imageLoader: ImageLoader) : SearchResultViewHolder(binding, imageLoader) {
    override fun bind(listItem: ListItem?) {
        item = listItem as SearchableItem?
        val community = listItem?.item as Community
        bindAvatar(community.imageUrls?.avatar, community.name)
        binding.title.text = community.displayName
        binding.subtitle.text = binding.root.resources.getQuantityString(R.plurals.community_members_count, community.memberCount, community.memberCount)
    }
}
