package wf

import ag.Contact
import androidx.lifecycle.LiveData
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import zf.ContactDao

/**
 * Keeps the device's copy of the users the signed-in user can write to.
 */
class ContactsInteractor(
    private val apiInterface: CoyoApiInterface,
    private val contactDao: ContactDao
) {

    /**
     * Loads the signed-in user and stores it as a contact; the caller keeps its id as the
     * session's user.
     */
    fun loadCurrentUser(): Single<Contact> = apiInterface.getCurrentUser()
        .subscribeOn(Schedulers.io())
        .doOnSuccess(contactDao::insertContact)

    /**
     * Loads the contacts from the backend and stores each of them, replacing the stored copy.
     */
    fun loadContacts(): Single<List<Contact>> = apiInterface.getContacts()
        .subscribeOn(Schedulers.io())
        .doOnSuccess { contacts -> contacts.forEach(contactDao::insertContact) }

    fun observeContact(contactId: String): LiveData<Contact?> = contactDao.observeById(contactId)

    /**
     * The stored contacts whose display name contains term, by display name.
     */
    fun observeContacts(term: String): LiveData<List<Contact>> = contactDao.observeMatching(term)

    fun observeContacts(contactIds: List<String>): LiveData<List<Contact>> = contactDao.observeByIds(contactIds)
}
