package app.chatbox

import android.text.Editable
import android.text.TextWatcher
import com.quaranix.messenger.android.views.ChatBoxView

/**
 * Keeps the chat box in step with its message input: the layout and send button follow the text,
 * and the screen hears of every change. kind is the number the call site was given.
 */
class ChatBoxTextWatcher(private val chatBox: ChatBoxView, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString().orEmpty()
        chatBox.onTextChanged(text)
        chatBox.onMessageTextChanged(text)
    }
}
