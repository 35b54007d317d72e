/*
 * Pauses briefly, then passes the new text to the input box, enables sending only for non-blank
 * text while no attachments upload, and picks a transition by length.
 */
package app.attachment

import com.quaranix.messenger.android.views.InputBox
import kotlinx.coroutines.delay
import app.channel.ui.FlowInLeftTransition
import app.channel.ui.FlowOutRightTransition

suspend fun updateInputBoxText(inputBox: InputBox, text: String) {
    delay(50)
    inputBox.onMessageTextChanged(text)
    inputBox.updateSendButton(text.isNotBlank() && !inputBox.uploadingAttachments)
    // A 16-character text starts the flow-out transition; a 15-character one starts flow-in.
    if(text.length > 15) {
        inputBox.binding.transitionLayout.start(FlowOutRightTransition)
    } else {
        inputBox.binding.transitionLayout.start(FlowInLeftTransition)
    }
}
