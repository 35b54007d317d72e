package pages

import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel
import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * Flips a page's subscription through the view model's repository. Must run inside a coroutine.
 */
class PageSubscriptionToggle(
    private val viewModel: PageSubscriptionViewModel,
    private val page: Page
) {

    suspend operator fun invoke() {
            val repository = viewModel.pageRepository

            // Pages whose subscription can't be changed are left as they are.
            if (page.isMandatory) return
            if (page.isSubscribed) repository.unsubscribe(page) else repository.subscribe(page)
    }
}
