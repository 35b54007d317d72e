package app.domain

import app.coroutines.MainDispatcher
import app.database.CommentAttachmentDao
import app.database.CommentReactionDao
import app.database.CommentThreadDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import dao.CommentDao
import errors.ViewModelErrorHandler

/**
 * Comments with their threads, reactions and attachments.
 */
class CommentRepository(
    val apiInterface: CoyoApiInterface,
    val errorHandler: ViewModelErrorHandler,
    val commentDao: CommentDao,
    val commentThreadDao: CommentThreadDao,
    val commentReactionDao: CommentReactionDao,
    val commentAttachmentDao: CommentAttachmentDao,
    val dispatcher: MainDispatcher
)
