package pages

import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * Told when a row of a pages list is tapped.
 */
interface PageClickHandler {
    fun onPageClicked(pageItem: Page)
}
