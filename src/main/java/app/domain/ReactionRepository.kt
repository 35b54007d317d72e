package app.domain

import app.data.ContentMapper
import app.database.ReactionDao
import app.realtime.ReactionEventHandler
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import storage.SharedPrefsStorage

/**
 * Reactions on messages and posts, updated by the websocket's reaction events.
 */
class ReactionRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val reactionEventHandler: ReactionEventHandler,
    val reactionDao: ReactionDao,
    val contentMapper: ContentMapper
)
