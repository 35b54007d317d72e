package groupdetail

import androidx.lifecycle.ViewModel
import datasource.ChannelDataSource

/**
 * The details of a group conversation of the given members.
 */
class GroupDetailViewModel(
    val conversationId: List<*>,
    val channelDetailRepository: ChannelDetailRepository,
    val channelDataSource: ChannelDataSource
) : ViewModel()
