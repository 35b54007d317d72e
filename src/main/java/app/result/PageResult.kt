package app.result

import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * The outcome of loading a page for one of its screens.
 */
sealed class PageResult {

    /**
     * The page was loaded; null when the backend has no such page.
     */
    class PageSuccess(val page: Page?) : PageResult()
}
