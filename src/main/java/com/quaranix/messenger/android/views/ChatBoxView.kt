/*
 * Chat composer layout that builds its binding through the generated inflate method and keeps the
 * input's line limit, hint and send-button state in step with the current text. A text change goes
 * to onTextChanged, which calls updateLayout and updateHint, cancels any pending send-button job
 * and launches a new one on the main dispatcher. Setting attachmentsAvailable or chatPartnerName
 * re-runs this path with the text already in the input. The lateinit scope must be assigned before
 * the first onTextChanged call, and that includes the call made by the attachmentsAvailable
 * setter.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.inputmethod.InputConnectionCompat
import animation.ButtonAnimator
import app.messages.MessageItem as ChatMessage
import com.quaranix.bocconnect.engage.android.R
import app.databinding.ChatBoxBinding
import core.FeatureManager
import io.noties.markwon.editor.MarkwonEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.search.SearchResultsAdapter
import viewbinding.ViewBindingInflater
import app.attachment.InjectableLinearLayout

class ChatBoxView : InjectableLinearLayout {

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    lateinit var markwonEditor : MarkwonEditor
    lateinit var featureManager: FeatureManager

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Looks up the binding's static inflate method; the three-argument variant attaches to this view
    val binding: ChatBoxBinding = LayoutInflater.from(context).let { inflater ->
        val inflate = ViewBindingInflater.inflateMethod(ChatBoxBinding::class.java)
        (if (inflate.parameterTypes.size == 3) {
            inflate.invoke(null, inflater, this, true)
        } else {
            inflate.invoke(null, inflater, this)
        }) as ChatBoxBinding
    }

    var replyingToMessage : ChatMessage? = null

    /**
     * Setting this re-checks the send button against the current input, so an attachment alone can
     * enable sending while the box is empty.
     */
    var attachmentsAvailable : Boolean = false
        set(value) {
            field = value
            onTextChanged(binding.messageInput.text.toString())
        }

    var searchResultsAdapter: SearchResultsAdapter? = null

    internal var sendEnabled : Boolean = false

    lateinit var scope: CoroutineScope
    /**
     * Holds the latest pending send-button update, so a newer text change can cancel one that has
     * not yet run.
     */
    private var job: Job? = null

    internal var sendButtonClickHandler: (String) -> Unit = {}
    internal var onMessageTextChanged: (String) -> Unit = {}

    /** Set while another member of the channel keeps this user from sending. */
    var isSendingDisabled: Boolean = false

    /** Receives content (images, GIFs) that the keyboard commits into the message input. */
    lateinit var inputCommitContentListener: InputConnectionCompat.OnCommitContentListener

    val messageText: String
        get() = binding.messageInput.text.toString()

    var message: String = ""
        set(value) {
            binding.messageInput.setText(value)
        }

    var chatPartnerName: String = ""
        set(value) {
            field = value
            updateHint(binding.messageInput.text.toString())
        }

    /**
     * Animates only when the requested state differs from the button's current one, and calls that
     * match the current state do nothing. isEnabled is set in the completion lambda passed to
     * animateTint rather than at once.
     */
    private fun setSendButtonState(enabled: Boolean) {
        when {
            enabled && !binding.sendButton.isEnabled -> ButtonAnimator.animateTint(
                binding.sendButton, R.color.n75, R.color.action_color
            ) { binding.sendButton.isEnabled = true }
            !enabled && binding.sendButton.isEnabled -> ButtonAnimator.animateTint(
                binding.sendButton, R.color.action_color, R.color.n75
            ) { binding.sendButton.isEnabled = false }
        }
    }

    fun onTextChanged(text: String) {
        updateLayout(text)
        // Only the newest text decides the button. For example, "  " with no attachments is blank
        // and disables it, but the same text with attachmentsAvailable true enables it.
        job?.cancel()
        job = scope.launch(Dispatchers.Main) {
            setSendButtonState(text.isNotBlank() || attachmentsAvailable)
        }
    }

    /**
     * A blank input shows a generic hint when there is no partner name, or the format string
     * filled with that name when there is one. Any non-blank text clears the hint.
     */
    fun updateHint(text: String) {
        if (text.isBlank()) {
            if (chatPartnerName.isBlank())
                binding.messageInput.setHint(R.string.shared_write_comment)
            else
                binding.messageInput.hint = context.getString(
                    R.string.shared_message_to_format,
                    chatPartnerName
                )
        } else {
            binding.messageInput.hint = ""
        }
    }

    fun updateLayout(text: String) {
        binding.messageInput.apply {
            // An empty box collapses to one line that is ellipsized at the end, which keeps a long
            // hint on one line. Typed text may grow to five lines without ellipsis.
            maxLines = if (text.isBlank()) 1 else 5
            ellipsize = if (text.isBlank()) TextUtils.TruncateAt.END else null
        }

        updateHint(text)
    }
}
