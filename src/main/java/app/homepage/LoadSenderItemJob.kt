/*
 * Fetches the sender with the given id and passes it to senderItem; when none is found, senderItem
 * is left unchanged.
 */
package app.homepage

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel

class LoadSenderItemJob(private val model: HomepageViewModel, private val senderId: String) {

    suspend fun load() {
        val viewModel = model
        val sender = viewModel.senderRepository.getSender(this.senderId)
        if (sender != null) {
            viewModel.senderItem.j(sender)
        }
    }
}
