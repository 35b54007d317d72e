package n

import android.text.Editable
import android.text.TextWatcher
import kc.ActivityReportItemBinding

/**
 * Watches the reason input of the report screen (kind 1). Submit is enabled only while a reason
 * other than blank space is typed, because a blank report is never sent.
 */
class SearchResultsAdapter(val binding: ActivityReportItemBinding, val kind: Int) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    binding.submit.isEnabled = !s.isNullOrBlank()
  }
}
