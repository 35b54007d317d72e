package options

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.bocconnect.engage.android.R
import databinding.CommentOptionsBinding
import model.ItemReference

/**
 * The options of a timeline item or story opened from its header: deleting it and reporting it,
 * each shown only when allowed. The item, the flags and the callback live only in fields that the
 * show methods set.
 */
class ItemOptionsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var item: ItemReference
    private var showDeleteOption = false
    private var showReportOption = false
    private var callback: ItemOptionsCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = CommentOptionsBinding.inflate(layoutInflater, null, false)
        binding.deleteComment.setText(R.string.shared_delete)
        binding.deleteComment.visibility = if (showDeleteOption) View.VISIBLE else View.GONE
        binding.deleteComment.setOnClickListener {
            callback?.onDeleteItem(item)
            dismiss()
        }
        binding.reportComment.setText(R.string.report_title)
        binding.reportComment.visibility = if (showReportOption) View.VISIBLE else View.GONE
        binding.reportComment.setOnClickListener {
            callback?.onReportItem(item)
            dismiss()
        }
        dialog.setContentView(binding.root)
        return dialog
    }

    /**
     * A story can only be reported from its header; userIsCommentAuthor allows the report.
     */
    fun showStoryOptions(
        fragmentManager: FragmentManager,
        item: ItemReference,
        userIsCommentAuthor: Boolean,
        callback: ItemOptionsCallback?
    ) {
        show(fragmentManager, item, false, userIsCommentAuthor, callback)
    }

    /**
     * userIsAuthor allows deleting the item and userIsCommentAuthor reporting it; on the app
     * store's review backend (isTest) reporting is always offered, so reviewers can try it.
     */
    fun showTimelineOptions(
        fragmentManager: FragmentManager,
        item: ItemReference,
        userIsAuthor: Boolean,
        userIsCommentAuthor: Boolean,
        isTest: Boolean,
        callback: ItemOptionsCallback?
    ) {
        show(fragmentManager, item, userIsAuthor, userIsCommentAuthor || isTest, callback)
    }

    private fun show(
        fragmentManager: FragmentManager,
        item: ItemReference,
        showDeleteOption: Boolean,
        showReportOption: Boolean,
        callback: ItemOptionsCallback?
    ) {
        // Set before show(), because onCreateDialog reads them when the dialog is built.
        this.item = item
        this.showDeleteOption = showDeleteOption
        this.showReportOption = showReportOption
        this.callback = callback
        show(fragmentManager, "ItemOptionsBottomSheet")
    }
}
