package navigation

/**
 * Opens the comment commentId on the backend, with its replies when showReplies is set; with
 * slideIn the current screen slides out to the side. Without a comment id nothing opens.
 */
fun open(navigator: Navigator, commentId: String?, slideIn: Boolean, showReplies: Boolean) {
    if (commentId == null) return
    val path = "comments/$commentId" + if (showReplies) "/replies" else ""
    navigator.webView(path, if (slideIn) Navigator.Animation.SIDE_SLIDE else null)
}
