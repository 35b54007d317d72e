package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.BoundLambda
import app.di.GroupedLambda
import errors.ViewModelErrorHandler
import app.interactors.ContactsInteractor
import app.observe.ObserverLambda
import zf.ContactDao
import app.persistence.NewColleagueDao
import translations.TranslationsRepository
import app.repository.TranslationsStringProvider
import app.storage.SharedPrefsStorage
import com.quaranix.bocconnect.engage.android.R
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher

class ContactSearchViewModel(
        mainScheduler: io.reactivex.rxjava3.core.Scheduler,
        contactsInteractor: ContactsInteractor,
        val errorHandler: ViewModelErrorHandler,
        val contactDao: ContactDao,
        newColleagues: x8.q1_2<*, *>,
        val newColleagueDao: NewColleagueDao,
        val dbExecutor: Executor,
        val sharedPrefsStorage: SharedPrefsStorage,
        val includeSelf: Boolean,
        translationsRepository: TranslationsRepository) : ViewModel() {

    var pagedList: x8.q1_2<*, *>? = null

    val newColleagues: LiveData<*> = newColleagues

    val searchQuery = MutableLiveData<String>()

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    var currentQuery = ""

    val pagedListResult = MediatorLiveData<Any?>()

    val colleaguesTitle: String =
            (translationsRepository as TranslationsStringProvider).format(R.string.tab_colleagues_title)
    val createGroupChannelLabel: String =
            (translationsRepository as TranslationsStringProvider).getString(R.string.messaging_create_group_channel)
    val createChannelTitle: String =
            (translationsRepository as TranslationsStringProvider).getString(R.string.messaging_create_channel_title)
    val createGroupChannelHint =
            (translationsRepository as TranslationsStringProvider).observeString(R.string.messaging_create_group_channel)

    fun search(query: String) {
        // Rebuilds only when the query changed, or on the first call while no list exists yet.
        if (currentQuery != query || pagedList == null) {
            currentQuery = query

            val previousList = pagedList
            // The old list is detached first so its later results no longer reach pagedListResult.
            if (previousList != null) {
                pagedListResult.removeSource(previousList)
            }

            // Splitting on single spaces yields empty pieces for repeated, leading or trailing
            // spaces before the mapping and filtering below.
            val splittedQuery = currentQuery.split(" ").asSequence()
                    .map(GroupedLambda(28) as (String) -> String)
                    .filter(GroupedLambda(29) as (String) -> Boolean)
                    .toList()

            val currentUserFilterQuery: String =
                    if (!includeSelf) "contact.id != \"${sharedPrefsStorage.currentUserId()}\"" else ""

            // Words are ANDed and columns ORed within each word, so every word must match some
            // column; e.g. "ann lee" needs both. With no words, 1 = 1 keeps every row.
            val searchFilterQuery = if (splittedQuery.isEmpty()) "1 = 1"
                    else splittedQuery.joinToString(" AND ", transform = MessagingLambda(0) as (String) -> CharSequence)

            // E.g. with self excluded and no words: contact.id != "<id>" AND 1 = 1.
            val whereClause = if (!currentUserFilterQuery.isBlank()) "$currentUserFilterQuery AND $searchFilterQuery" else searchFilterQuery

            val dataSourceFactory = contactDao.findContacts(whereClause, "").U(GroupedLambda(27))

            val configBuilder = androidx.paging.PagedList.Config.Builder()
            configBuilder.setPageSize(80)
            val config = configBuilder.build()

            // The IO executor's dispatcher is created but fetching runs on dbExecutor
            androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
            val fetchDispatcher = dbExecutor.asCoroutineDispatcher()
            val pagingSourceFactory = x8.y6_2(fetchDispatcher, l1.v0_2(22, fetchDispatcher, dataSourceFactory))
            val mainDispatcher = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher()

            val newList = x8.q1_2(GlobalScope,
                    config,
                    null,
                    pagingSourceFactory,
                    mainDispatcher,
                    fetchDispatcher)
            // Kept so the next search can remove it as a source.
            pagedList = newList

            pagedListResult.addSource(newList, ObserverLambda(26, BoundLambda(this, 24)))
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
