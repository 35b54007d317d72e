/*
 * Starts translations for the community on the search fragment's view model and returns without
 * waiting for them to complete.
 */
package communities

import com.quaranix.messenger.android.io.persistence.data.Community

import kotlinx.coroutines.launch

suspend fun reloadCommunities(
  mWhat: SearchFragment,
  community: Community,
) {
  val mode = mWhat.viewModel
  mode.launch {
    translations(
      mode = mode,
      chat = community,
    )
  }
}
