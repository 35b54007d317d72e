/*
 * Offers colleagues as suggestions while a mention is typed, and writes the chosen one into the
 * text. Each query cancels the previous search and launches MentionQueryLoader on the main
 * dispatcher. The loader stores a paged LiveData in results and feeds its pages through
 * onQueryResults into the lazily built RecyclerView. Selecting a contact replaces the text under
 * the QuerySpan with the name and closes the popup. The contact is then written to the database on
 * dbDispatcher.
 */
package mention

import ag.Contact
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import entities.ContactItem
import app.attachment.QuerySpan
import app.comment.ContactRepository
import app.listing.ContactSelectionListener
import app.listing.MentionListener
import image.ImageLoader
import do_.SuggestionBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import storage.SharedPrefsStorage
import zf.ContactDao
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * As its own CoroutineScope, every plain launch here runs on the main dispatcher unless another
 * context is passed.
 */
class MentionPresenter(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    val dbExecutor: Executor,
    val dbDispatcher: CoroutineContext,
    val contactDao: ContactDao,
    val contactRepository: ContactRepository,
    sharedPrefsStorage: SharedPrefsStorage,
    val imageLoader: ImageLoader
) : SuggestionBase(), ContactSelectionListener, CoroutineScope {
    var mentionListener: MentionListener? = null
    /**
     * Search started by the latest query; each onQuery call cancels and replaces it.
     */
    var job: Job? = null
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher
    init {
        this.context = context
    }

    /** The list of the colleagues matching the query, which the popup shows. */
    private val suggestions: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MentionSuggestionsAdapter(this@MentionPresenter)
        }
    }

    /** The colleagues found for the latest query, observed until the next query comes. */
    var results: LiveData<PagedList<Contact>>? = null

    /**
     * Looks up the colleagues for the query typed after "@"; the search of an earlier query stops, and its list, which
     * reloads on every change of the contacts, no longer replaces the offer.
     */
    override fun onQuery(query: CharSequence?) {
        // Cancelling first means a query replaced within the loader's 150 ms delay never builds a
        // list. Removing observers keeps the older LiveData, which reloads when contacts change,
        // from pushing pages into the adapter.
        job?.cancel()
        results?.removeObservers(lifecycleOwner)
        job = launch { MentionQueryLoader(this@MentionPresenter, query).load() }
    }

    override fun getView(): View = suggestions

    /** Lists the colleagues found for the query. */
    fun onQueryResults(contacts: PagedList<Contact>) {
        (suggestions.adapter as MentionSuggestionsAdapter).submitList(contacts)
    }

    /**
     * The text edit happens only when a controller and popup anchor exist, but the database write
     * below runs in every case.
     */
    override fun onContactSelected(contact: ContactItem) {
        popupHolder?.controller?.let { controller ->
            val anchor = controller.popup.anchor
            if (anchor != null) {
                val display = contact.displayName
                val suppressPopup = controller.suppressPopup
                // Suppression is on only while the text is replaced, then restored to whatever
                // value it had before.
                controller.suppressPopup = true
                val text = controller.editText.text
                val spans = text.getSpans(0, text.length, QuerySpan::class.java)
                // Yields the first QuerySpan's [start, end]. With several spans an error is logged
                // and only the first is used; with none the text is left as it is.
                val queryPosition = when {
                    spans.isNullOrEmpty() -> null
                    else -> {
                        if (spans.size > 1) {
                            Logger.error("getQueryRange:  ERR: MORE THAN ONE QuerySpan.")
                        }
                        spans.map {
                            listOf(text.getSpanStart(it), text.getSpanEnd(it))
                        }.take(1).first()
                    }
                }
                queryPosition?.let {
                    // If the span covers 3 to 6 of "Hi @jo" and the name is Ann, the text becomes
                    // "Hi Ann ". A null name leaves just a space.
                    text.replace(it[0], it[1], "${display ?: ""} ")
                    popupHolder?.controller?.takeIf {
                        it.isPopupShowing()
                    }?.popup?.run {
                        popupWindow.dismiss()
                        popupWindow.contentView = null
                        this.anchor = null
                    }
                }
                controller.suppressPopup = suppressPopup
            }
        }
        // If insert returns -1L, the contact is updated from convertToDb(true); any other result
        // saves its id through the repository.
        launch(dbDispatcher, block = {
            val inserted = contactDao.insert(contact.convertToDb(false))
            when (inserted) {
                -1L -> contactDao.update(contact.convertToDb(true))
                else -> contactRepository.save(contact.id)
            }
        })
    }
}
