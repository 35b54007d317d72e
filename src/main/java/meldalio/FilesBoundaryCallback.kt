/*
 * Loads the next page of a folder's files once the paged list has shown its last loaded item,
 * setting loadingState to LOADING before the load and DONE after it.
 */
package meldalio

import androidx.paging.PagedList
import app.loading.LoadState
import com.quaranix.messenger.android.feature.apps.documents.MeldaLioViewModel
import kotlinx.coroutines.launch

class FilesBoundaryCallback(
    private val viewModel: MeldaLioViewModel,
    private val folderKey: FolderKey?
) : PagedList.BoundaryCallback<FileItem>() {

    override fun onItemAtEndLoaded(itemAtEnd: FileItem) {
        viewModel.launch {
            viewModel.loadingState.value = LoadState.LOADING
            val sender = folderKey!!.senderId
            val parentId = folderKey.parentId
            // The page index comes from the stored count: 60 files give page 2, and 45 give page
            // 1, so a partly filled page is asked for again.
            val itemCount: Int =
                viewModel.repository.getFileCount(sender, parentId)
            // next page index, 30 files per page
            viewModel.repository.loadMoreFiles(
                sender,
                parentId,
                itemCount / 30,
                false
            )
            viewModel.loadingState.value = LoadState.DONE
        }
    }
}
