package wf

import app.news.CommentListItem

/**
 * The action of a comment row: the comment's translation is shown or hidden.
 */
suspend fun CommentsInteractor.handleAction(item: CommentListItem) = toggleTranslation(item.comment)
