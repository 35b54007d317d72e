/*
 * Callbacks for deleting or editing a single CommentListItem.
 */
package app.news;

public interface ItemActions {
    void onDelete(CommentListItem item);

    void onEdit(CommentListItem item);

}
