package com.quaranix.messenger.android.feature.createchannel.single

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.links.AnalyticsTracker
import app.util.toJSONObject
import channels.ChannelsRepository
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import storage.SharedPrefsStorage
import wf.ContactsInteractor

/**
 * Picking the colleague to start a chat with: the colleagues matching the search term, and the
 * chat opened for the one picked.
 */
class CreateChannelContactsListViewModel(
    private val mainScheduler: Scheduler,
    private val errorHandler: ViewModelErrorHandler,
    private val contactsInteractor: ContactsInteractor,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val analyticsTracker: AnalyticsTracker,
    val channelRepository: ChannelsRepository
) : ViewModel() {

    sealed class ViewState {
        object Idle : ViewState()
        object Creating : ViewState()
        data class Created(val channelId: String) : ViewState()
        object Failed : ViewState()
    }

    private val disposables = CompositeDisposable()

    val viewState = MutableLiveData<ViewState>(ViewState.Idle)

    val searchTerm = MutableLiveData("")

    /**
     * Everyone matching the term except the signed-in user.
     */
    val contacts: LiveData<List<Contact>> = searchTerm.switchMap { term ->
        contactsInteractor.observeContacts(term).map { contacts ->
            contacts.filter { it.id != sharedPrefsStorage.currentUserId() }
        }
    }

    init {
        disposables.add(contactsInteractor.loadContacts().subscribe({}, errorHandler::handle))
    }

    /**
     * Opens the chat with contact, or finds the one there is.
     */
    fun addContact(contact: Contact) {
        viewState.value = ViewState.Creating
        disposables.add(
            channelRepository.api.createChannel(CreateChannelRequest(ChannelType.SINGLE.name, listOf(contact.id)))
                .observeOn(mainScheduler)
                .subscribe({ channel ->
                    analyticsTracker.trackEvent("create_channel", mapOf("channelId" to channel.id, "type" to "single").toJSONObject())
                    viewState.value = ViewState.Created(channel.id)
                }, { throwable ->
                    errorHandler.handle(throwable)
                    viewState.value = ViewState.Failed
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
