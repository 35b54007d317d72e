package ui

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType
import pages.PagesListFragment

/**
 * The tabs of the pages screen: the pages the user subscribed to, then all pages.
 */
class GroupedResultAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val types = listOf(PageLocalType.SUBSCRIBED, PageLocalType.ALL)

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment =
        PagesListFragment().apply { arguments = bundleOf("pageLocalType" to types[position].name) }

    @StringRes
    fun titleOf(position: Int): Int = when (types[position]) {
        PageLocalType.SUBSCRIBED -> R.string.pages_tab_subscribed
        PageLocalType.ALL -> R.string.shared_all
    }
}
