package com.quaranix.messenger.android.feature.createchannel.groupname

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.links.AnalyticsTracker
import app.util.toJSONObject
import channels.ChannelsRepository
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import errors.ViewModelErrorHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import storage.SharedPrefsStorage
import wf.ContactsInteractor
import kotlin.coroutines.CoroutineContext

/**
 * The last step of creating a group channel: naming the group whose members were picked before.
 */
class CreateGroupChannelViewModel(
    private val errorHandler: ViewModelErrorHandler,
    contactsInteractor: ContactsInteractor,
    private val channelsRepository: ChannelsRepository,
    private val backgroundDispatcher: CoroutineContext,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val memberIds: List<String> = savedStateHandle[EXTRA_MEMBER_IDS] ?: emptyList()

    val members: LiveData<List<Contact>> = contactsInteractor.observeContacts(memberIds)

    val groupName = MutableLiveData("")

    val canCreate: LiveData<Boolean> = groupName.map { !it.isNullOrBlank() }

    val isCreating = MutableLiveData(false)

    /**
     * The id of the new group channel, set once it was created.
     */
    val createdChannelId = MutableLiveData<String?>()

    /**
     * Creates the group with the picked members and the signed-in user; a blank name creates
     * nothing.
     */
    fun createGroup() {
        val name = groupName.value?.trim().orEmpty()
        if (name.isEmpty() || isCreating.value == true) return
        isCreating.value = true
        viewModelScope.launch {
            try {
                val channel = withContext(backgroundDispatcher) {
                    channelsRepository.api.createChannel(
                        CreateChannelRequest(ChannelType.GROUP.name, memberIds + sharedPrefsStorage.currentUserId(), name)
                    ).await()
                }
                analyticsTracker.trackEvent(
                    "create_channel",
                    mapOf("channelId" to channel.id, "type" to "group", "memberCount" to memberIds.size + 1).toJSONObject()
                )
                createdChannelId.value = channel.id
            } catch (exception: Exception) {
                errorHandler.handle(exception)
            } finally {
                isCreating.value = false
            }
        }
    }

    companion object {
        /**
         * Extra of the screen's intent with the ids of the picked members, as an ArrayList.
         */
        const val EXTRA_MEMBER_IDS = "memberIds"
    }
}
