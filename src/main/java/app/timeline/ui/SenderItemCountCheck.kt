/*
 * Counts the timeline items stored in Room for the view model's sender and uses that count as the
 * start offset when fetching the next timeline page. When the fetched page is the last content
 * page, it calls j(true) on countPending, and the guard at the top depends on that same object.
 */
package app.timeline.ui

import androidx.room.RoomSQLiteQuery
import app.helpers.CommonHelpers
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel

class SenderItemCountCheck(private val viewModel: TimelineViewModel) {

    suspend fun check() {
        // Because the test is "!= false", a null result from d() also returns early, so the count
        // and fetch run only when d() yields false.
        if (viewModel.countPending.d() != false) return

        val interactor = viewModel.timelineInteractor
        val repository = viewModel.timelineRepository
        val senderId = viewModel.senderId

        // With a null senderId, "timelineSenderId = NULL" matches no row in SQL, so the count, and
        // therefore the offset, is 0.
        val sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM timelineItems WHERE timelineSenderId = ? ORDER BY internalId ASC", 1)
        if (senderId == null) {
            sql.bindNull(1)
        } else {
            sql.bindString(1, senderId)
        }

        val timelineItemDao = repository.timelineItemDao
        val database = timelineItemDao.database
        // Room's check that this blocking query is not issued inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = CommonHelpers.query(database, sql, false)
        // The finally block closes the cursor and returns the query to Room's pool even if reading
        // throws; an empty cursor gives 0.
        val startCount = try {
            if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else 0
        } finally {
            cursor.close()
            sql.release()
        }

        // With 40 items stored for the sender, the fetch asks for the page that starts at offset
        // 40.
        val result = interactor.fetchTimelinePage(
            viewModel.senderId,
            startCount,
            false,
            viewModel.timestampFormat,
            viewModel.feedKind
        )

        if (result != null) {
            if (CommonHelpers.isLastContentPage(result)) {
                viewModel.countPending.j(true)
            }
        }

    }
}
