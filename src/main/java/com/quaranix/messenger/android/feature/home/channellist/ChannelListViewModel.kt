package com.quaranix.messenger.android.feature.home.channellist

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.channels.ChannelData
import app.dao.ChannelPinDao
import app.dao.UnreadMessageCountDao
import app.entity.MessageCreator
import app.entity.UnreadMessageCount
import app.listing.MessagingLambda
import app.model.ChannelListItem
import app.model.ChannelPin
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import core.FeatureManager
import dao.ChannelDao
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import pc.BaseViewModel
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.ContactsInteractor

/**
 * The messages tab: the user's channels, the pinned ones first, each part latest activity first, with their unread
 * counts.
 */
class ChannelListViewModel(
    private val mainScheduler: Scheduler,
    private val contactsInteractor: ContactsInteractor,
    channelDao: ChannelDao,
    unreadMessageCountDao: UnreadMessageCountDao,
    channelPinDao: ChannelPinDao,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val errorHandler: ViewModelErrorHandler,
    featureManager: FeatureManager,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    private val disposables = CompositeDisposable()

    private val channels = channelDao.observeAll()
    private val contacts = contactsInteractor.observeContacts("")
    private val unreadCounts = unreadMessageCountDao.observeUnreadCounts(sharedPrefsStorage.currentUserId())
    private val pins = channelPinDao.observeAll()

    val channelItems: LiveData<List<ChannelListItem>> = MediatorLiveData<List<ChannelListItem>>().apply {
        val update = { _: Any? ->
            value = listItems(channels.value.orEmpty(), contacts.value.orEmpty(), unreadCounts.value.orEmpty(), pins.value.orEmpty())
        }
        addSource(channels, update)
        addSource(contacts, update)
        addSource(unreadCounts, update)
        addSource(pins, update)
    }

    val isEmpty: LiveData<Boolean> = channelItems.map { it.isEmpty() }

    val isRefreshing = MutableLiveData(false)

    /**
     * Without the messaging feature the tab shows no channels.
     */
    val isMessagingEnabled = featureManager.isChannelsEnabled()

    val newChatTitle = translatedText(R.string.messaging_create_channel_title)

    /**
     * Brings the colleagues, and with them the channels' names, up to date.
     */
    fun refresh() {
        isRefreshing.value = true
        disposables.add(
            contactsInteractor.loadContacts()
                .observeOn(mainScheduler)
                .doFinally { isRefreshing.value = false }
                .subscribe({}, errorHandler::handle)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    private fun listItems(channels: List<MessageCreator>, contacts: List<Contact>, unreadCounts: List<UnreadMessageCount>, pins: List<ChannelPin>): List<ChannelListItem> {
        val currentUserId = sharedPrefsStorage.currentUserId()
        val contactsById = contacts.associateBy { it.id }
        val unreadByChannel = unreadCounts.associateBy { it.channelId }
        val pinByChannel = pins.associateBy { it.channelId }
        // The sort is stable: pinned and unpinned channels each keep the order they came in
        return channels.sortedByDescending { pinByChannel[it.id]?.pinned == true }.map { channel ->
            val contact = if (channel.type == ChannelType.SINGLE) {
                channel.memberIds.orEmpty().firstOrNull { it != currentUserId }?.let { contactsById[it] }
            } else {
                null
            }
            MessagingLambda(8)(ChannelData(channel, pinByChannel[channel.id], contact, null, null, unreadByChannel[channel.id])) as ChannelListItem
        }
    }
}
