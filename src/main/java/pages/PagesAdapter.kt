package pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ItemPageBinding
import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * The rows of a pages list: the page's name and its subscription button. A tap on the row opens
 * the page; the button subscribes or unsubscribes, except on mandatory pages.
 */
class PagesAdapter(
    private val fragment: PagesListFragment
) : PagedListAdapter<Page, PagesAdapter.PageViewHolder>(DIFF_CALLBACK), PageHost {

    override val pagesFragment: Fragment
        get() = fragment

    class PageViewHolder(val binding: ItemPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(ItemPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position) ?: return
        holder.binding.pageName.text = page.displayName ?: page.title
        holder.binding.subscribeButton.setText(
            when {
                page.isMandatory -> R.string.page_auto_subscribed_button
                page.isSubscribed -> R.string.page_unsubscribe_button
                else -> R.string.page_subscribe_button
            }
        )
        holder.binding.subscribeButton.setOnClickListener(PageClickListener(this, page, 0))
        holder.binding.root.setOnClickListener { fragment.onPageClicked(page) }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Page>() {
            override fun areItemsTheSame(oldItem: Page, newItem: Page) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Page, newItem: Page) =
                oldItem.displayName == newItem.displayName && oldItem.title == newItem.title &&
                    oldItem.isSubscribed == newItem.isSubscribed && oldItem.isMandatory == newItem.isMandatory
        }
    }
}
