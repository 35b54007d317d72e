package com.quaranix.messenger.android.feature.apps.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.loading.LoadState
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import meldalio.FileListFactory
import meldalio.FolderKey
import pc.BaseViewModel
import repository.DocumentRepository
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

/**
 * The documents app of a page or community: one folder's files, paged from the memory database and
 * loaded from the backend as the list reaches its end. coroutineCtx must be the main thread's, as
 * the loading state is set from the coroutines launched in this scope.
 */
class MeldaLioViewModel(
    val repository: DocumentRepository,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    override fun resetJob() {
        job.cancel()
        job = Job()
    }

    /**
     * Shown as a section of the app's page: compact rows under a header and no start button.
     */
    val showHeader: Boolean = savedStateHandle.get<Boolean>("show_header") ?: false

    val toolbarTitle: String? = savedStateHandle.get<String>("title")

    val loadingState = MutableLiveData<LoadState>()

    val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(DocumentRepository.PAGE_SIZE)
        .setEnablePlaceholders(false)
        .build()

    private val folderKey = MutableLiveData(
        FolderKey(savedStateHandle.get<String>("senderId").orEmpty(), savedStateHandle.get<String>("folder_id").orEmpty())
    )

    /**
     * The shown folder's details; observing it loads the folder's first page again.
     */
    val folderEvent: LiveData<Any?> = folderKey.switchMap { folderList(0, it) }

    /**
     * The folder's files, paged.
     */
    val files: LiveData<Any?> = folderKey.switchMap { folderList(1, it) }

    /**
     * The file the user picked, for the host to open.
     */
    val attachmentEvent = MutableLiveData<ConsumableEvent<FileDetails>>()

    @Suppress("UNCHECKED_CAST")
    private fun folderList(mode: Int, key: FolderKey): LiveData<Any?> = FileListFactory(this, mode)(key) as LiveData<Any?>

    /**
     * A folder is opened in place; a file goes to the host.
     */
    fun onFileSelected(details: FileDetails) {
        if (details.folder) {
            folderKey.value = FolderKey(details.senderId, details.id)
        } else {
            attachmentEvent.value = ConsumableEvent(details)
        }
    }
}
