/*
 * A click listener that opens a comment options dialog for one comment row. It passes the dialog
 * two permission flags and two CommentOptionAction callbacks, with codes 0 and 1, bound to the
 * same view holder and item. The dialog is shown in the holder's host fragment's child fragment
 * manager.
 */
package app.news;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class EditCommentClickListener implements View.OnClickListener {
    public final boolean canDelete;
    public final boolean canEdit;
    public final boolean canReply;
    public final CommentViewHolder fragment;
    public final CommentListItem item;

    public EditCommentClickListener(boolean canEdit, boolean canDelete, boolean canReply, CommentViewHolder fragment,
        CommentListItem commentListItem) {
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.canReply = canReply;
        this.fragment = fragment;
        this.item = commentListItem;
    }

    @Override
    public final void onClick(View view) {
        // The first flag is true only when canEdit and canDelete are both set, and the second only
        // when canReply and canEdit are. For example, canEdit=true, canDelete=false and
        // canReply=true give (false, true).
        androidx.fragment.app.DialogFragment commentOptionsDialog = new CommentOptionsDialog(
            (this.canEdit && this.canDelete), (this.canReply && this.canEdit),
            new CommentOptionAction(this.fragment, this.item, 0), new CommentOptionAction(this.fragment,
                this.item, 1));
        // The host fragment's child manager is used, so the dialog belongs to that fragment rather
        // than the activity.
        androidx.fragment.app.FragmentManager childFragmentManager = this.fragment.hostFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager,
            "getChildFragmentManager(...)");
        Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
        // A new dialog is built on every click and shown under the fixed tag
        // "EditCommentBottomSheetFragment".
        commentOptionsDialog.show(childFragmentManager, "EditCommentBottomSheetFragment");
    }
}
