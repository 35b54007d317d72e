/*
 * Acts as a callback for the contact fragment's toolbar, menu items and search, doing whichever
 * action its caseId picks. The fragment creates instances with ids 0 to 3, while case 4 and the
 * else branch take a RecyclerView and a CharSequence. Each case casts its argument, so a value of
 * the wrong type throws ClassCastException.
 */
package createchannel.single

import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.views.LoadingIndicator

/**
 * Shared callback for the fragment's menu items and search toolbar; [caseId] selects which one it handles.
 */
class CreateChannelMenuHandler(
    val fragment: CreateChannelContactsFragment,
    val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (caseId) {
            0 -> {
                val menuItem = p as MenuItem
                with(menuItem) {
                    // The syncer value is a nullable Boolean; comparing with true treats null as
                    // not syncing.
                    isVisible = fragment.modelSyncer.isSyncing.value == true
                    // The action view has to be a LoadingIndicator, or the cast throws.
                    with(actionView as LoadingIndicator) {
                        visible = fragment.modelSyncer.isSyncing.value == true
                    }
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
            1 -> {
                val menuItem = p as MenuItem
                with(menuItem) {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    isVisible = true
                    actionView?.setOnClickListener(ClickListener(fragment, 2))
                }
            }
            2 -> {
                // When the fragment is detached, activity is null and nothing changes.
                fragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            3 -> {
                fragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                // Needs binding, so this must not run before onCreateView.
                fragment.binding.rowContainer.visibility = View.VISIBLE
                fragment.disposables.clear()
                fragment.searchViewModel.search("")
            }
            4 -> {
                val listView = p as RecyclerView
                // Scrolls only when the list has items.
                if (fragment.adapter.itemCount > 0) {
                    listView.scrollToPosition(0)
                }
            }
            else -> {
                // Reached for every caseId other than 0 to 4, including negative ones.
                val query = p as CharSequence
                fragment.searchViewModel.search(query.toString())
            }
        }
    }
}
