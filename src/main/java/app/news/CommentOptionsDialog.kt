/*
 * Shows a bottom sheet with delete and report actions for a comment. Each action is visible only
 * when its flag is set, and a click runs the matching callback. With the defaults, both flags are
 * false and the callbacks do nothing, so the sheet shows no actions.
 */
package app.news

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.CommentOptionsBinding

class CommentOptionsDialog(
    val canDelete: Boolean = false,
    val canReport: Boolean = false,
    val deleteCommentClickListener: () -> Unit = {},
    val reportCommentClickListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because the superclass builds a BottomSheetDialog here.
        val bottomSheetDialog = dialog as BottomSheetDialog

        // The view is inflated with no parent and is not attached, because setContentView below
        // attaches it to the sheet.
        val binding = CommentOptionsBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )

        binding.deleteComment.visibility = if (this.canDelete) View.VISIBLE else View.GONE
        // The click only runs the callback and does not dismiss the sheet, so the caller decides
        // whether to close it.
        binding.deleteComment.setOnClickListener { deleteCommentClickListener() }

        binding.reportComment.visibility = if (this.canReport) View.VISIBLE else View.GONE
        binding.reportComment.setOnClickListener { reportCommentClickListener() }

        bottomSheetDialog.setContentView(binding.root)
        return bottomSheetDialog
    }
}
