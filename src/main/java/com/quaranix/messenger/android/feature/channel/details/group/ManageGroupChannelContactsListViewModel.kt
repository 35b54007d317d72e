package com.quaranix.messenger.android.feature.channel.details.group

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import wf.ContactsInteractor

/**
 * The colleagues that can be added to a group channel: those matching the search term who are not
 * members yet.
 */
class ManageGroupChannelContactsListViewModel(
    private val errorHandler: ViewModelErrorHandler,
    private val contactsInteractor: ContactsInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val searchTerm = MutableLiveData("")

    /**
     * Ids of the group's current members, set by the screen from the channel it manages.
     */
    val memberIds = MutableLiveData<List<String>>(emptyList())

    private val matching: LiveData<List<Contact>> = searchTerm.switchMap { term -> contactsInteractor.observeContacts(term) }

    val contacts: LiveData<List<Contact>> = MediatorLiveData<List<Contact>>().apply {
        val update = { _: Any? ->
            val members = memberIds.value.orEmpty()
            value = matching.value.orEmpty().filterNot { it.id in members }
        }
        addSource(matching, update)
        addSource(memberIds, update)
    }

    fun refresh() {
        disposables.add(contactsInteractor.loadContacts().subscribe({}, errorHandler::handle))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
