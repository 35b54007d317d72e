package persistence

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaranix.messenger.android.io.persistence.data.Comment
import dao.CommentDao

/**
 * The stored comments of one commentable (a timeline item, blog article, ...), as live queries
 * that follow every write to the comment table.
 */
class CommentDaoWrapper(private val commentDao: CommentDao) {

    fun countComments(commentableId: String): LiveData<Int> = commentDao.observeCount(commentableId)

    /**
     * Newest first, 20 a page; reaching the last stored comment tells atEnd.
     */
    fun pagedComments(commentableId: String, atEnd: PagedList.BoundaryCallback<Comment>): LiveData<PagedList<Comment>> =
        LivePagedListBuilder(commentDao.pagedByTarget(commentableId), PAGE_SIZE).setBoundaryCallback(atEnd).build()

    fun save(comment: Comment) {
        commentDao.insertAll(listOf(comment))
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
