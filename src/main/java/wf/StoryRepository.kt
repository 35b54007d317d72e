package wf

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.comment.TimelineRepository
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The stories timeline items were posted to, as stored with the items.
 */
class StoryRepository(private val timelineRepository: TimelineRepository) {

  /**
   * The story the item with this id was posted to, again on every change of the timeline table;
   * null for an item that is no story post or is not stored.
   */
  fun getStoryByItemId(timelineItemId: String): Flow<StoryTargetItemResponse?> {
    val dao = timelineRepository.timelineItemDao
    return CoroutinesRoom.createFlow(dao.database, false, arrayOf("timelineItems"), Callable {
      val statement = RoomSQLiteQuery.acquire("SELECT storyTarget FROM timelineItems WHERE id = ?", 1)
      statement.bindString(1, timelineItemId)
      val cursor = query(dao.database, statement, false, null)
      try {
        if (cursor.moveToFirst() && !cursor.isNull(0)) dao.converters.toStoryTarget(cursor.getString(0)) else null
      } finally {
        cursor.close()
        statement.release()
      }
    })
  }
}
