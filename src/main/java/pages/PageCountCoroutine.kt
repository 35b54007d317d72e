/*
 * Loads more pages by passing the number of stored pages of the view model's local type, with 12,
 * to the repository's loadMore.
 */
package pages

import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel

class PageCountCoroutine(
    private val viewModel: PageSubscriptionViewModel
) {

    suspend operator fun invoke() {
            val count = viewModel.pageDao.countByPageLocalType(viewModel.pageLocalType)

            viewModel.pageRepository.loadMore(count, viewModel.pageLocalType, 12)
    }
}
