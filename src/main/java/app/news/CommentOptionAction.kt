package app.news

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * One option of a comment's options sheet, chosen by action: 0 deletes the comment, any other
 * value opens the report screen for it. Either closes the sheet first.
 */
class CommentOptionAction(val holder: CommentViewHolder, val item: CommentListItem, val action: Int) : () -> Unit {

    override fun invoke() {
        val fragment = holder.hostFragment
        (fragment.childFragmentManager.findFragmentByTag("EditCommentBottomSheetFragment") as? DialogFragment)?.dismiss()
        when (action) {
            0 -> holder.callback.onDelete(item.comment.id)
            else -> fragment.startActivity(
                Intent(fragment.requireContext(), ReportItemActivity::class.java)
                    .putExtra("itemId", item.comment.id)
                    .putExtra("itemType", TargetTypeEnum.COMMENT)
                    .putExtra("reportUserOrPost", true)
            )
        }
    }
}
