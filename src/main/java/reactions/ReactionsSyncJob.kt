/*
 * Asks the repository to sync the view model's target, passing true and a count of 0.
 */
package reactions

import com.quaranix.messenger.android.feature.likes.ReactionsViewModel

class ReactionsSyncJob(
    private val viewModel: ReactionsViewModel
) {

    suspend fun run() {
        viewModel.repository.sync(
            true,
            viewModel.targetKey,
            0
        )
    }
}
