package app.timeline.ui;

/**
 * The bookmark button of a timeline row: saves the post to the user's bookmarks.
 */
public interface OnClickBookmarkListener {
    void savePost(String postId);
}
