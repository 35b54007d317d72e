package repository

import androidx.lifecycle.asFlow
import androidx.paging.DataSource
import androidx.room.withTransaction
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReactionRequest
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The documents of pages and communities: the backend's folder listings, kept in the memory
 * database page by page so the lists can page through what is loaded.
 */
class DocumentRepository(
    private val apiInterface: CoyoApiInterface,
    private val memoryDatabase: CoyoMemoryDatabase
) {

    private val fileDetailsDao = memoryDatabase.fileDetailsDao()

    /**
     * Loads the first page of the folder again, replacing what was stored for it.
     */
    suspend fun refreshFiles(senderId: String, parentId: String) {
        loadMoreFiles(senderId, parentId, 0, true)
    }

    /**
     * The stored details of a folder, as they change.
     */
    fun getFileFlow(fileId: String): Flow<FileDetails> = fileDetailsDao.observeFile(fileId).asFlow().filterNotNull()

    fun getFiles(senderId: String, parentId: String): DataSource.Factory<Int, FileDetails> =
        fileDetailsDao.getFiles(senderId, parentId)

    suspend fun getFileCount(senderId: String, parentId: String): Int =
        memoryDatabase.withTransaction { fileDetailsDao.countFiles(senderId, parentId) }

    /**
     * Fetches page of the folder and stores it after the pages before it; clear drops what was
     * stored for the folder first.
     */
    suspend fun loadMoreFiles(senderId: String, parentId: String, page: Int, clear: Boolean) {
        val files = apiInterface.getDocuments(senderId, parentId, page, PAGE_SIZE)
        memoryDatabase.withTransaction {
            if (clear) {
                fileDetailsDao.deleteFolderContent(senderId, parentId)
            }
            fileDetailsDao.insertAll(files.mapIndexed { index, file ->
                file.listedAt(senderId, parentId, page * PAGE_SIZE + index)
            })
        }
    }

    suspend fun getFileDetails(senderId: String, fileId: String): FileDetails =
        apiInterface.getDocument(senderId, fileId)

    /**
     * Gives (liked) or takes back the sender's like of the file; the answer holds the file's likes
     * afterwards.
     */
    suspend fun updateFileLike(fileId: String, senderId: String, liked: Boolean): LikeCountResponse =
        if (liked) {
            apiInterface.addReaction(TargetTypeEnum.FILE.value, fileId, ReactionRequest(senderId, null))
        } else {
            apiInterface.removeReaction(TargetTypeEnum.FILE.value, fileId, senderId)
        }

    companion object {
        const val PAGE_SIZE = 30
    }
}
