package app.search

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands every change of the search field to the fragment's view model as the new search term.
 */
class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.searchTerm.value = s?.toString().orEmpty()
    }
}
