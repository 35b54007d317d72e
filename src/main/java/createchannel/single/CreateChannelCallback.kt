package createchannel.single

import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the channel the backend opened for the picked contact; [caseId] selects the mapping.
 */
class CreateChannelCallback(
    val viewModel: CreateChannelContactsListViewModel,
    val caseId: Int,
) : Function<ChannelResponse, CreateChannelContactsListViewModel.ViewState> {
    /**
     * Case 3 gives the state that opens the created channel; other case ids throw
     * IllegalStateException.
     */
    override fun apply(channel: ChannelResponse): CreateChannelContactsListViewModel.ViewState = when (caseId) {
        3 -> CreateChannelContactsListViewModel.ViewState.Created(channel.id)
        else -> throw IllegalStateException("Unknown case $caseId")
    }
}
