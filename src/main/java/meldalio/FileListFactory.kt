/*
 * Turns a FolderKey into the LiveData a folder screen observes, choosing what to build by the mode
 * fixed at construction.
 */
package meldalio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.loading.LoadState
import com.quaranix.messenger.android.feature.apps.documents.MeldaLioViewModel
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Mode 0 refreshes the folder and maps its key to the folder's details;
 * any other mode maps the key to the paged list of the folder's files.
 */
class FileListFactory(
    private val viewModel: MeldaLioViewModel,
    private val mode: Int
) : (FolderKey?) -> LiveData<*> {
    override fun invoke(folderKey: FolderKey?): LiveData<*> {
        return when (mode) {
            0 -> {
                // The refresh runs in the view model's scope, and the LiveData below is returned
                // without waiting for it; loadingState is LOADING while the refresh runs and DONE
                // once it returns.
                viewModel.viewModelScope.launch {
                    viewModel.loadingState.value = LoadState.LOADING
                    viewModel.repository.refreshFiles(folderKey!!.senderId, folderKey.parentId)
                    viewModel.loadingState.value = LoadState.DONE
                }
                folderKey?.let {
                    // distinctUntilChanged drops repeated equal emissions, and the flow is
                    // collected in the view model's coroutine context.
                    viewModel.repository.getFileFlow(it.parentId)
                        .distinctUntilChanged().asLiveData(viewModel.viewModelScope.coroutineContext)
                } ?: run {
                    // With no key, observers get a single FileDetails.EMPTY value.
                    MutableLiveData<FileDetails>().apply {
                        postValue(FileDetails.EMPTY)
                    }
                }
            }
            else -> {
                // A null key queries with empty sender and parent ids, and each row is wrapped in
                // a FileItem.
                val dataSourceFactory = viewModel.repository
                    .getFiles(folderKey?.senderId ?: "", folderKey?.parentId ?: "")
                    .map { FileItem(it) }
                // The boundary callback fetches more files from the repository when the list
                // reaches its last item.
                LivePagedListBuilder(dataSourceFactory, viewModel.pagedListConfig)
                    .setBoundaryCallback(FilesBoundaryCallback(viewModel, folderKey))
                    .build()
            }
        }
    }
}
