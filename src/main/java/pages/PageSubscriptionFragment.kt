package pages

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.quaranix.bocconnect.engage.android.R
import kc.PagesBinding

/**
 * The pages the user can subscribe to, with a progress indicator while they load.
 */
class PageSubscriptionFragment : Fragment(R.layout.pages) {

    val binding by viewBinding(PagesBinding::bind)

    fun showLoading() {
        binding.progressView.visibility = View.VISIBLE
    }

    fun showError() {
        binding.progressView.visibility = View.GONE
        Snackbar.make(binding.root, R.string.shared_unknown_error, Snackbar.LENGTH_LONG).show()
    }
}
