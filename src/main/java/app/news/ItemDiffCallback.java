/*
 * Tells RecyclerView's DiffUtil how CommentListItem entries compare: identity by comment id,
 * contents by full equality. Both methods cast their arguments to CommentListItem and reject nulls
 * before comparing.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        CommentListItem commentListItem = (CommentListItem) obj;
        CommentListItem commentListItem2 = (CommentListItem) obj2;
        Intrinsics.checkNotNullParameter(commentListItem, "oldItem");
        Intrinsics.checkNotNullParameter(commentListItem2, "newItem");
        return Intrinsics.areEqual(commentListItem, commentListItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        CommentListItem commentListItem = (CommentListItem) obj;
        CommentListItem commentListItem2 = (CommentListItem) obj2;
        Intrinsics.checkNotNullParameter(commentListItem, "oldItem");
        Intrinsics.checkNotNullParameter(commentListItem2, "newItem");
        // Two items with the same comment id but changed fields count as one item with new
        // contents, so DiffUtil reports a change instead of a removal and an insertion.
        return Intrinsics.areEqual(commentListItem.comment.id, commentListItem2.comment.id);
    }
}
