package autocomplete

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** The popup that shows suggestions below the text field being typed in. */
class AutocompletePopup(context: Context) {
    var anchor: View? = null
    var gravity: Int = Gravity.NO_GRAVITY
    val popupWindow = PopupWindow(context)
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var maxWidth: Int = Int.MAX_VALUE
    var maxHeight: Int = Int.MAX_VALUE

    fun isShowing(): Boolean = popupWindow.isShowing

    /** Shows [content] below the anchor, or updates the popup when it is already shown. */
    fun show(content: View) {
        val anchorView = anchor ?: return
        popupWindow.contentView = content
        // Fixed sizes are kept within the maximum; WRAP_CONTENT and MATCH_PARENT pass as they are.
        popupWindow.width = if (width > 0) minOf(width, maxWidth) else width
        popupWindow.height = if (height > 0) minOf(height, maxHeight) else height
        if (popupWindow.isShowing) {
            popupWindow.update(anchorView, popupWindow.width, popupWindow.height)
        } else {
            popupWindow.showAsDropDown(anchorView, 0, 0, gravity)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
