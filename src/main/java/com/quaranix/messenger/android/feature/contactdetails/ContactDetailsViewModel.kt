package com.quaranix.messenger.android.feature.contactdetails

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.t0_2
import app.links.AnalyticsTracker
import app.util.toJSONObject
import channels.ChannelsRepository
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import core.FeatureManager
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import pc.BaseViewModel
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.ContactsInteractor

/**
 * A colleague's profile, and starting a chat with them.
 */
class ContactDetailsViewModel(
    private val errorHandler: ViewModelErrorHandler,
    contactsInteractor: ContactsInteractor,
    private val mainScheduler: Scheduler,
    sharedPrefsStorage: SharedPrefsStorage,
    private val channelsRepository: ChannelsRepository,
    featureManager: FeatureManager,
    private val analyticsTracker: AnalyticsTracker,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    val contactId: String = savedStateHandle["contactId"] ?: ""

    private val disposables = CompositeDisposable()

    val contact: LiveData<Contact?> = contactsInteractor.observeContact(contactId)

    /**
     * A chat can be started with anyone else who may be written to, while messaging is on.
     */
    val canStartChat: LiveData<Boolean> = contact.map { contact ->
        contact != null && contact.hasMessagingPermission && featureManager.isChannelsEnabled() &&
            contact.id != sharedPrefsStorage.currentUserId()
    }

    /**
     * True while the user edits the custom properties of their own profile.
     */
    val editMode = t0_2(false)

    /**
     * The id of the chat to open, set once it was found or opened.
     */
    val openChannel = MutableLiveData<String?>()

    fun startChat() {
        disposables.add(
            channelsRepository.api.createChannel(CreateChannelRequest(ChannelType.SINGLE.name, listOf(contactId)))
                .observeOn(mainScheduler)
                .subscribe({ channel ->
                    analyticsTracker.trackEvent("start_chat", mapOf("channelId" to channel.id).toJSONObject())
                    openChannel.value = channel.id
                }, errorHandler::handle)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
