/*
 * A list row value that bundles a comment with its sender, mentions and attachments. Its key comes
 * only from the comment id. Equality, the hash code and the text form use all four fields.
 */
package app.news;

import app.contacts.ListItem;
import com.quaranix.messenger.android.io.persistence.data.Comment;
import model.Sender;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListItem extends ListItem {
    public final Comment comment;
    public final Sender sender;
    public final List mentions;
    public final List attachments;

    /**
     * All four arguments must be non-null, since each check throws at construction otherwise. The
     * mentions argument must be an ArrayList, though it is stored as a List.
     */
    public CommentListItem(Comment comment, Sender sender, ArrayList mentions, List attachments) {
        super();
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.comment = comment;
        this.sender = sender;
        this.mentions = mentions;
        this.attachments = attachments;
    }

    @Override
    public final Object getKey() {
        // The key tracks only the comment id, so an edited comment keeps its key while equals
        // reports a change in any of the four fields.
        return this.comment.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentListItem)) {
            return false;
        }
        CommentListItem other = (CommentListItem) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.comment, other.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, other.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mentions, other.mentions)) {
            return false;
        }
        return Intrinsics.areEqual(this.attachments, other.attachments);
    }

    @Override
    public final int hashCode() {
        // The hash is ((comment*31 + sender)*31 + mentions)*31 + attachments, over the same fields
        // as equals. With hashes 1, 2, 3 and 4 it gives ((31+2)*31+3)*31+4 = 31810.
        return this.attachments.hashCode()
                + ((this.mentions.hashCode() + (this.sender.hashCode()
                        + (this.comment.hashCode() * 31)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "CommentListItem(comment=" + this.comment + ", sender="
                + this.sender + ", mentions=" + this.mentions + ", attachments="
                + this.attachments + ")";
    }
}
