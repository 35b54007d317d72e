package t8

import android.view.View
import app.attachment.ViewUtils
import kc.ActivityCreateTimelineItemBinding

/**
 * A click on a button of a bound screen. Kind 24, the composer's mention button, types "@" at the
 * cursor of the post text, which starts the offer of contacts to mention.
 */
class BindingClickListener(
    private val binding: ActivityCreateTimelineItemBinding,
    kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val postText = binding.postText
        postText.text?.insert(postText.selectionStart.coerceAtLeast(0), "@")
        ViewUtils.showKeyboard(postText)
    }
}
