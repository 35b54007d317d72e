/*
 * Toggles a page's subscription on click. It casts the host's pagesFragment to PagesListFragment
 * and runs PageSubscriptionToggle in that fragment's view model scope.
 */
package pages

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.persistence.data.Page
import kotlinx.coroutines.launch

class PageClickListener(
    private val fragment: PageHost,
    private val page: Page,
    private val type: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        // Both branches run the same steps, and each throws ClassCastException if pagesFragment is
        // not a PagesListFragment.
        when (type) {
            0 -> {
                val fragment = this.fragment.pagesFragment as PagesListFragment
                val model = fragment.viewModel
                // The coroutine is cancelled if the view model is cleared before it finishes.
                model.viewModelScope.launch { PageSubscriptionToggle(model, page)() }
            }
            else -> {
                val pageFragment = fragment.pagesFragment as PagesListFragment
                val model = pageFragment.viewModel
                model.viewModelScope.launch { PageSubscriptionToggle(model, page)() }
            }

        }
    }
}
