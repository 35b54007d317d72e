package interactor

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse

/**
 * The user's saved bookmarks.
 */
class BookmarkInteractor(private val api: CoyoApiInterface) {

    suspend fun bookmarks(): List<BookmarkResponse> = api.getBookmarks()

    suspend fun remove(bookmark: BookmarkResponse) {
        api.deleteBookmark(bookmark.id)
    }
}
