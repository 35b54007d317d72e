/*
 * Counts the likes stored in the local Room database for the view model's current target, and asks
 * the repository to sync that target once the count reaches 20. The query runs as a suspending
 * Room call, so load() must be called from a coroutine. The sync only happens when the target id
 * and type are both non-blank.
 */
package reactions

import android.os.CancellationSignal
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.queries.QueryCallable

class LikeCountLoader(
    private val item: ReactionItem,
    private val model: ReactionsViewModel
) {

    suspend fun load() {
        val viewModel = this.model
        val repository = viewModel.repository
        val db = repository.database
        // Counts the locally stored likes of the current target
        val rQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM likesEntity WHERE targetId = ? AND targetType = ?", 2)
        val targetId = viewModel.targetId
        // A null id is bound as SQL NULL, and "targetId = NULL" never matches, so the count comes
        // back as 0 and no sync follows; the same holds for a null type.
        if (targetId == null) {
            rQuery.bindNull(1)
        } else {
            rQuery.bindString(1, targetId)
        }
        val targetType = viewModel.targetType
        if (targetType == null) {
            rQuery.bindNull(2)
        } else {
            rQuery.bindString(2, targetType)
        }
        val inTransaction = false
        val cancellationSignal = CancellationSignal()
        // COUNT(*) always yields exactly one row, so the result can be read as a single Number and
        // narrowed to Int.
        val likeCount = (CoroutinesRoom.execute<Any?>(
            db,
            inTransaction,
            cancellationSignal,
            QueryCallable(10, db, rQuery)
        ) as Number).toInt()
        // For example, 19 stored likes skip the sync, while 20 call sync(false, targetKey, 20)
        // with the count passed through.
        if (likeCount >= 20 && !viewModel.targetId.isBlank() && !viewModel.targetType.isBlank()) {
            repository.sync(false, viewModel.targetKey, likeCount)
        }
    }
}
