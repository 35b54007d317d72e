package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.homepage.HomepageFragment
import app.homepage.HomepageReloadJob
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Pulling the homepage down reloads its widgets and hero teasers. kind is the number the call
 * site was given.
 */
class RefreshListener(private val fragment: HomepageFragment, kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = fragment.getViewModel()
        viewModel.launch {
            HomepageReloadJob(viewModel, Calendar.getInstance().timeInMillis).load()
        }
    }
}
