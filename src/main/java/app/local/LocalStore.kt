package app.local

import app.dao.UnreadMessageCountDao
import app.entity.UnreadMessageCount
import com.quaranix.messenger.android.io.persistence.CoyoDatabase

/**
 * The stored chat state that websocket events change directly, without a request to the backend.
 */
class LocalStore(database: CoyoDatabase) {
    private val unreadMessageCountDao: UnreadMessageCountDao = database.unreadMessageCountDao()

    fun saveUnreadMessageCount(unreadMessageCount: UnreadMessageCount) {
        unreadMessageCountDao.insert(unreadMessageCount)
    }
}
