package comments

/**
 * The header above a comment thread. Taps on it are handed to the screen's callback.
 */
class CommentsHeaderView(val callback: CommentClickCallback)
