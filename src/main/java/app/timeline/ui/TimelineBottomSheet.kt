/*
 * Shows a bottom sheet of actions for one timeline item and forwards each tap to a
 * TimelineItemActionCallback before dismissing. showSheet stores the callback, the item and three
 * visibility flags, then shows the fragment. The dialog is built later, and onCreateDialog reads
 * those stored values. Copy is always offered, while edit, pin and share appear only when their
 * flag is true.
 */
package app.timeline.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.TimelineBottomSheetBinding
import options.MoreOptionItem

class TimelineBottomSheet : BottomSheetDialogFragment() {

    /**
     * These are read only in onCreateDialog, so they must be set by showSheet before the dialog is
     * created; they default to hidden.
     */
    private var showShareOption: Boolean = false
    private var showEditOption: Boolean = false
    private var showPinOption: Boolean = false

    /**
     * Reading callback or moreOptionItem before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: TimelineItemActionCallback
    private lateinit var binding: TimelineBottomSheetBinding
    lateinit var moreOptionItem: MoreOptionItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates has no callback or item, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = TimelineBottomSheetBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)
        // bottom sheet click listeners
        binding.copyOption.setOnClickListener {
            callback.onCopy(moreOptionItem)
            dismiss()
        }
        // A hidden option gets no listener, and GONE removes it from the layout instead of leaving
        // a blank gap.
        if (showEditOption) {
            binding.editOption.setOnClickListener {
                callback.onEdit(moreOptionItem)
                dismiss()
            }
        } else binding.editOption.visibility = View.GONE
        if (showPinOption) {
            binding.pinOption.setOnClickListener {
                callback.pinToTop(moreOptionItem)
                dismiss()
            }
        } else binding.pinOption.visibility = View.GONE
        if (showShareOption) {
            binding.shareOption.setOnClickListener {
                callback.share(moreOptionItem)
                dismiss()
            }
        } else binding.shareOption.visibility = View.GONE

        return dialog
    }

    /**
     * For example, showSheet(fm, item, showPinOption = true, callback = cb) shows copy and pin
     * only.
     */
    fun showSheet(
        fragmentManager: FragmentManager,
        moreOptionItem: MoreOptionItem,
        showShareOption: Boolean = false,
        showEditOption: Boolean = false,
        showPinOption: Boolean = false,
        callback: TimelineItemActionCallback
    ) {
        // The fields are assigned before show() because the fragment manager creates the dialog
        // afterwards, and onCreateDialog reads these values.
        this.callback = callback
        this.moreOptionItem = moreOptionItem
        this.showShareOption = showShareOption
        this.showEditOption = showEditOption
        this.showPinOption = showPinOption
        show(fragmentManager, "TimelineBottomSheet")
    }
}
