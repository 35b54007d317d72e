package popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import emoji.emojiDrawable
import emoji.reactionIconRes
import social.SocialReaction
import utils.dp

/** The row of reactions offered on a long press; picking one closes it. */
object ActionsPopup {

    /** Shows [reactions] above [anchor] and hands the picked one to [onPicked]. */
    @JvmStatic
    fun show(context: Context, anchor: View, reactions: List<SocialReaction>, onPicked: (SocialReaction) -> Unit) {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
        val popup = PopupWindow(row, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val size = context.dp(40)
        for (reaction in reactions) {
            val button = ImageView(context)
            // The app's icon for the reaction where it has one, else the network's emoji.
            val iconRes = reactionIconRes(reaction.reactionType)
            when {
                iconRes != null -> button.setImageResource(iconRes)
                reaction.fallbackUnicode != null -> button.setImageDrawable(emojiDrawable(context, reaction.fallbackUnicode))
            }
            button.contentDescription = reaction.reactionType
            val padding = context.dp(8)
            button.setPadding(padding, padding, padding, padding)
            button.setOnClickListener {
                popup.dismiss()
                onPicked(reaction)
            }
            row.addView(button, LinearLayout.LayoutParams(size, size))
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.showAsDropDown(anchor, 0, -(anchor.height + row.measuredHeight), Gravity.START)
    }
}
