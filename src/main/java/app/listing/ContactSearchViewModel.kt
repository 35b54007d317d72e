/*
 * Builds a paged, live-updating contact search for the UI. search() turns the query text into an
 * SQL WHERE clause, with one match group per word and optionally a filter that drops the current
 * user. It asks contactDao for a data source over that clause, maps each row to a ContactListItem
 * and wraps the result in a LivePagedList. pagedListResult re-publishes only the newest list, so
 * observers can keep watching it across queries. The labels are resolved once, when the view model
 * is built.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import errors.ViewModelErrorHandler
import wf.ContactsInteractor
import app.model.ContactListItem
import zf.ContactDao
import app.db.NewColleagueDao
import translations.TranslationsRepository
import translations.TranslationsRepository as TranslationsStringProvider
import storage.SharedPrefsStorage
import com.quaranix.bocconnect.engage.android.R
import java.util.concurrent.Executor
import app.contacts.toContactItem
import kotlinx.coroutines.asCoroutineDispatcher

class ContactSearchViewModel(
        mainScheduler: io.reactivex.rxjava3.core.Scheduler,
        contactsInteractor: ContactsInteractor,
        val errorHandler: ViewModelErrorHandler,
        val contactDao: ContactDao,
        newColleagues: LiveData<PagedList<ContactListItem>>,
        val newColleagueDao: NewColleagueDao,
        val dbExecutor: Executor,
        val sharedPrefsStorage: SharedPrefsStorage,
        val includeSelf: Boolean,
        translationsRepository: TranslationsRepository) : ViewModel() {

    var pagedList: LiveData<PagedList<ContactListItem>>? = null

    val newColleagues: LiveData<*> = newColleagues

    val searchQuery = MutableLiveData<String>()

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    var currentQuery = ""

    val pagedListResult = MediatorLiveData<Any?>()

    val colleaguesTitle: String =
            (translationsRepository as TranslationsStringProvider).getString(R.string.tab_colleagues_title)
    val createGroupChannelLabel: String =
            (translationsRepository as TranslationsStringProvider).getString(R.string.messaging_create_group_channel)
    val createChannelTitle: String =
            (translationsRepository as TranslationsStringProvider).getString(R.string.messaging_create_channel_title)
    val createGroupChannelHint =
            (translationsRepository as TranslationsStringProvider).translate(R.string.messaging_create_group_channel)

    fun search(query: String) {
        // The list is rebuilt only when the text changed or no list exists yet, so repeating the
        // same query keeps the current list and its loaded pages.
        if (currentQuery != query || pagedList == null) {
            currentQuery = query

            val previousList = pagedList
            if (previousList != null) {
                // Detaching the old list first stops pages from an earlier query from reaching
                // pagedListResult after a new one starts.
                pagedListResult.removeSource(previousList)
            }

            // Splitting on single spaces leaves empty pieces for repeated spaces, and the filter
            // drops them: "  ann  smith " becomes ["ann", "smith"].
            val splittedQuery = currentQuery.split(" ").asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .toList()

            // When includeSelf is false, the row whose id equals the stored current user id is
            // excluded; otherwise no user condition is added.
            val currentUserFilterQuery: String =
                    if (!includeSelf) "contact.id != \"${sharedPrefsStorage.currentUserId()}\"" else ""

            // "1 = 1" matches every row when there are no words. Otherwise MessagingLambda(0)
            // turns each word into a parenthesised OR group, and the groups are joined with AND,
            // so every word must match some column: "ann smith" gives (…"%ann%"…) AND
            // (…"%smith%"…).
            val searchFilterQuery = if (splittedQuery.isEmpty()) "1 = 1"
                    else splittedQuery.joinToString(" AND ", transform = MessagingLambda(0) as (String) -> CharSequence)

            // With includeSelf false and an empty query this gives contact.id != "<id>" AND 1 = 1.
            val whereClause = if (!currentUserFilterQuery.isBlank()) "$currentUserFilterQuery AND $searchFilterQuery" else searchFilterQuery

            val dataSourceFactory = contactDao.findContacts(whereClause, "").map { contact -> ContactListItem(toContactItem(contact)) }

            val configBuilder = androidx.paging.PagedList.Config.Builder()
            // Each page load fetches 80 contacts.
            configBuilder.setPageSize(80)
            val config = configBuilder.build()

            // Pages are read on dbExecutor and handed to observers on the main thread.
            val newList = LivePagedListBuilder(dataSourceFactory, config)
                    .setFetchExecutor(dbExecutor)
                    .build()
            pagedList = newList

            pagedListResult.addSource(newList) { pagedListResult.value = it }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
