package com.quaranix.messenger.android.feature.channel.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.entity.MessageCreator
import app.realtime.ModelSyncer
import channels.ChannelsRepository
import dao.ChannelDao
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.ContactsInteractor

/**
 * Details of a group channel: besides what every channel has, adding and removing members and
 * leaving the group.
 */
class ChannelGroupDetailsViewModel(
    mainScheduler: Scheduler,
    contactsInteractor: ContactsInteractor,
    errorHandler: ViewModelErrorHandler,
    sharedPrefsStorage: SharedPrefsStorage,
    channelDao: ChannelDao,
    channelsRepository: ChannelsRepository,
    translationsRepository: TranslationsRepository,
    private val modelSyncer: ModelSyncer,
    savedStateHandle: SavedStateHandle
) : ChannelDetailsViewModel(
    mainScheduler,
    contactsInteractor,
    errorHandler,
    sharedPrefsStorage,
    channelDao,
    channelsRepository,
    translationsRepository,
    savedStateHandle
) {

    /**
     * True once the signed-in user left the group; the screen closes then.
     */
    val left = MutableLiveData(false)

    /**
     * The group's name as the rename field starts from; empty for a group without a name.
     */
    var groupName = ""

    fun addMembers(contactIds: List<String>) {
        updateMembers(currentMemberIds() + contactIds.filterNot { it in currentMemberIds() })
    }

    fun removeMember(contactId: String) {
        updateMembers(currentMemberIds() - contactId)
    }

    /**
     * Leaves the group on the backend, then drops the stored channel so it leaves the channel list.
     */
    fun leaveChannel() {
        disposables.add(
            channelsRepository.api.leaveChannel(channelId)
                .andThen(modelSyncer.whileNotSyncing { channelDao.delete(channelId) })
                .subscribeOn(Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe({ left.value = true }, errorHandler::handle)
        )
    }

    private fun currentMemberIds(): List<String> = channel.value?.memberIds.orEmpty()

    /**
     * Sets the members on the backend, then in the stored channel.
     */
    private fun updateMembers(memberIds: List<String>) {
        val channel = channel.value ?: return
        val updated = with(channel) { MessageCreator(id, type, name, sortKey, lastActivity, lastMessageId, memberIds, muted, archived) }
        disposables.add(
            channelsRepository.api.updateChannelMembers(channelId, memberIds)
                .andThen(modelSyncer.whileNotSyncing { channelDao.insert(updated) })
                .subscribeOn(Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe({}, errorHandler::handle)
        )
    }
}
