package message;

/**
 * How a chat message joins the one after it: AuthorAndStatus shows the author and the delivery
 * status, Status only the status, None merges the two messages fully.
 */
public enum MessageGroup {
    AuthorAndStatus,
    Status,
    None
}
