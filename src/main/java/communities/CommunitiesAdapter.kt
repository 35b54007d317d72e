package communities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.search.CommunityViewHolder
import app.search.SearchableItem
import com.quaranix.messenger.android.databinding.SearchResultBinding
import com.quaranix.messenger.android.io.persistence.data.Community
import image.ImageLoader

/**
 * The rows of a communities list: avatar, name and member count; a tap hands the community to
 * onCommunityClick.
 */
class CommunitiesAdapter(
    private val imageLoader: ImageLoader,
    private val onCommunityClick: (Community) -> Unit
) : PagedListAdapter<Community, CommunityViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityViewHolder {
        val binding = SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CommunityViewHolder(binding, imageLoader)
        binding.root.setOnClickListener {
            (holder.item?.item as Community?)?.also(onCommunityClick)
        }
        return holder
    }

    override fun onBindViewHolder(holder: CommunityViewHolder, position: Int) {
        getItem(position)?.also { community -> holder.bind(SearchableItem(community)) }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Community>() {
            override fun areItemsTheSame(oldItem: Community, newItem: Community) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Community, newItem: Community) =
                oldItem.name == newItem.name && oldItem.displayName == newItem.displayName &&
                    oldItem.memberCount == newItem.memberCount && oldItem.imageUrls == newItem.imageUrls
        }
    }
}
