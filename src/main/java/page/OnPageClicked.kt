package page

import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * Told when the user taps a page in a list.
 */
interface OnPageClicked {
    fun onPageClicked(pageItem: Page)
}
