package app.homepage

import com.google.android.material.snackbar.Snackbar
import errors.ErrorMapper

/**
 * Shows the homepage's errors to the user. kind is the number the call site was given.
 */
class SearchResultsAdapter(private val fragment: HomepageFragment, kind: Int) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        Snackbar.make(
            fragment.requireView(),
            ErrorMapper(fragment.requireContext()).message(error),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
