package app.channel.ui

import android.view.View
import app.attachment.ViewUtils
import app.databinding.ChatBoxBinding
import com.quaranix.messenger.android.views.ChatBoxView

/**
 * Click on the chat box's send button: hands the typed text to the chat box's send handler,
 * empties the input and then runs [onSent]. Nothing is sent while the input is blank and no
 * attachment waits. While the chat box replies to a message the text goes as a quoted reply: the
 * message's own text with each line quoted, a blank line, then the typed text. kind is the number
 * the call site was given.
 */
class SendClickListener(
    private val kind: Int,
    private val binding: ChatBoxBinding,
    private val chatBox: ChatBoxView,
    private val onSent: () -> Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val text = binding.messageInput.text.toString()
        if (text.isBlank() && !chatBox.attachmentsAvailable) {
            return
        }
        val replyingTo = chatBox.replyingToMessage?.message?.text
        chatBox.sendButtonClickHandler(
            if (replyingTo == null) text
            else ViewUtils.toPlainText(replyingTo).lines().joinToString("\n", postfix = "\n\n") { "> $it" } + text
        )
        binding.messageInput.setText("")
        onSent()
    }
}
