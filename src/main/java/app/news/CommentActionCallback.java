/*
 * A single-method callback that receives the CommentListItem an action was taken on.
 */
package app.news;

public interface CommentActionCallback {
    void onCommentAction(CommentListItem item);
}
