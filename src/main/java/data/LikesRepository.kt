package data

import androidx.paging.DataSource
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TargetKey
import reactions.LikeEntry
import reactions.ReactionItem

/**
 * Who reacted to a target, loaded from the backend page by page and kept in the memory database,
 * from which the reaction lists page.
 */
class LikesRepository(
    private val api: CoyoApiInterface,
    val database: CoyoMemoryDatabase
) {

    fun getReactions(targetId: String, targetType: String): DataSource.Factory<Int, ReactionItem> =
        database.likesDao().getReactions(targetId, targetType).map { ReactionItem(it) }

    suspend fun refreshReactions(targetKey: TargetKey) {
        sync(true, targetKey, 0)
    }

    /**
     * Loads the page that starts at offset. A refresh replaces what was stored for the target, so
     * reactions taken back since the last load disappear.
     */
    suspend fun sync(refresh: Boolean, targetKey: TargetKey, offset: Int) {
        val page = api.getLikes(targetKey.type, targetKey.id, offset, PAGE_SIZE)
        val entries = page.mapIndexed { index, reaction ->
            LikeEntry(
                targetKey.id,
                targetKey.type,
                reaction.senderId,
                reaction.name,
                reaction.type,
                reaction.reactionType,
                reaction.imageUrl,
                offset + index
            )
        }
        withContext(Dispatchers.IO) {
            database.runInTransaction {
                if (refresh) {
                    database.likesDao().deleteReactions(targetKey.id, targetKey.type)
                }
                database.likesDao().insertAll(entries)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
