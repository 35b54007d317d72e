package com.quaranix.messenger.android.feature.channel.details

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.quaranix.bocconnect.engage.android.R
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import pc.BaseViewModel
import translations.TranslationsRepository
import wf.ContactsInteractor

/**
 * The colleagues picked for a channel while its members are managed. External colleagues can't be
 * added.
 */
class ManageChannelContactsViewModel(
    private val contactsInteractor: ContactsInteractor,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    private val disposables = CompositeDisposable()

    val selectedContacts = MutableLiveData<List<Contact>>(emptyList())

    val selectedIds: LiveData<List<String>> = selectedContacts.map { contacts -> contacts.map { it.id } }

    /**
     * True after an external colleague was picked: the screen then shows why nothing was added.
     */
    val externalMemberPicked = MutableLiveData(false)

    val cantAddExternalMembersText = translatedText(R.string.messaging_cant_add_external_members)

    init {
        // The picker lists the stored colleagues; they are brought up to date once per screen.
        disposables.add(contactsInteractor.loadContacts().subscribe({}, errorHandler::handle))
    }

    /**
     * Adds the contact to the picked ones, or removes it when it was picked already.
     */
    fun toggle(contact: Contact) {
        val selected = selectedContacts.value.orEmpty()
        when {
            selected.any { it.id == contact.id } -> selectedContacts.value = selected.filterNot { it.id == contact.id }
            contact.externalWorkspaceMember -> externalMemberPicked.value = true
            else -> selectedContacts.value = selected + contact
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
