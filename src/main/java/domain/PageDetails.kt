package domain

import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * What a page's detail screen shows of it.
 */
data class PageDetails(val page: Page)
