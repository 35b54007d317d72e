package navigation

/**
 * Opens the replies to comment commentId when showReplies is set, else the comment on the
 * backend; with slideIn the current screen slides out to the side. Without a comment id nothing opens.
 */
fun open(navigator: Navigator, commentId: String?, slideIn: Boolean, showReplies: Boolean) {
    if (commentId == null) return
    if (showReplies) {
        navigator.openReplies(commentId, null, null)
        return
    }
    navigator.webView("comments/$commentId", if (slideIn) Navigator.Animation.SIDE_SLIDE else null)
}
