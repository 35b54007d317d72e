/*
 * Message composer that acts as its own coroutine scope on the main dispatcher and wires its child
 * views once, in init. It routes keyboard content, send clicks and attachment-menu clicks to
 * onInputBoxListener and to the handler lambdas. Each edit goes from doAfterTextChanged to
 * onTextChanged, which updates line limits and hint and schedules a send-button update, and then
 * to onMessageTextChanged. The send button is enabled only while the text is non-blank, no upload
 * is running and the box is not locked. Detaching cancels all launched work and installs a fresh
 * job, so the view can launch again after it is reattached.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.widget.doAfterTextChanged
import animation.ButtonAnimator
import com.quaranix.bocconnect.engage.android.R
import databinding.InputBoxBinding
import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.attachment.InjectableLinearLayout
import widget.InputBoxListener
import app.attachment.ViewUtils

class InputBox @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : InjectableLinearLayout(context, attrs, 0, 0, 2), View.OnClickListener, CoroutineScope {

    lateinit var markwon : Markwon
    lateinit var markwonEditor : MarkwonEditor

    val binding = InputBoxBinding.inflate(LayoutInflater.from(context), this, true)
    private var textJob : Job? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling the whole scope. It is replaced in
     * onDetachedFromWindow.
     */
    private var job : CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    var onInputBoxListener : InputBoxListener? = null
    /**
     * Re-checks the send button against the current text; while this is true, the button stays
     * disabled.
     */
    var uploadingAttachments = false
        set(value)  {
            field = value
            onTextChanged(binding.messageInputView.text.toString())
        }

    var sendButtonClickHandler : (String, Boolean) -> Unit = { _, _ -> }
    var onMessageTextChanged : (String) -> Unit = {}

    var message : String = ""
        set(value) {
            binding.messageInputView.setText(value)
        }

    /** A locked box takes no text and sends nothing, e.g. while its thread loads. */
    var locked = false
        set(value) {
            field = value
            binding.messageInputView.isEnabled = !value
            // Unlocking enables the button only when the text is non-blank. It sets isEnabled
            // directly, without the tint animation that setSendButtonState runs.
            binding.sendButton.isEnabled = !value && !binding.messageInputView.text.isNullOrBlank()
        }

    var chatPartnerName : String = ""
        set(value) {
            field = value
            updateHint(binding.messageInputView.text.toString())
        }

    init {
        // Listeners, handlers and watchers are installed only at runtime, not in the layout editor
        // preview.
        if (!isInEditMode) {
            val commitListener = InputConnectionCompat.OnCommitContentListener { inputContentInfo, _, _ ->
                onInputBoxListener?.onContentCommitted(inputContentInfo)
                // Returning true tells the keyboard that the content was handled, even when no
                // listener is set.
                true
            }

            binding.sendButton.also {
                it.setOnClickListener(this)
                // The button starts disabled; onTextChanged enables it once there is usable text.
                it.isEnabled = false
            }

            binding.messageInputView.apply {
                commitContentListener = commitListener
                doAfterTextChanged { editable ->
                    val text = editable?.toString().orEmpty()
                    onTextChanged(text)
                    // Local layout and button state are updated before the outer handler sees the
                    // text.
                    onMessageTextChanged(text)
                }
                // Markwon renders the markdown on a cached thread pool and applies the result to
                // this edit text.
                addTextChangedListener(MarkwonEditorTextWatcher.withPreRender(markwonEditor, Executors.newCachedThreadPool(), this))
                typeface = ViewUtils.typefaceFor(this)
            }

            val chooseFilesHandler: () -> Unit = { onInputBoxListener?.onChooseFromFilesClicked() }
            binding.expandableButtonLayout.apply {
                chooseFromFilesClickHandler = chooseFilesHandler
                chooseFromGalleryClickHandler = { onInputBoxListener?.onChooseFromGalleryClicked() }
                takePictureHandler = { onInputBoxListener?.onTakePictureClicked() }
            }
        }
    }

    private fun setSendButtonState(enabled : Boolean) {
        when {
            enabled && !binding.sendButton.isEnabled -> ButtonAnimator.animateTint(binding.sendButton,
             R.color.n75, R.color.action_color) { binding.sendButton.isEnabled = true }

            !enabled && binding.sendButton.isEnabled -> ButtonAnimator.animateTint(binding.sendButton,
             R.color.action_color, R.color.n75) { binding.sendButton.isEnabled = false }
        }
    }

    override fun onClick(v : View?) {
        // A null view falls back to DEFAULT_VALUE (0), which matches no id, so nothing happens.
        when (v?.id ?: DEFAULT_VALUE) {
            R.id.sendButton -> {
                val text = binding.messageInputView.text.toString()
                // The text is read before it is cleared. Clearing fires doAfterTextChanged with
                // empty text, which disables the button; the handler then receives the sent text
                // and the upload flag.
                binding.messageInputView.setText("")
                sendButtonClickHandler(text, uploadingAttachments)
            }

        }
    }

    fun onTextChanged(text: String) {
        updateLayout(text)
        textJob?.cancel()
        // Launches in this view's own main-thread scope; cancelling the previous job means only
        // the newest text decides the button.
        textJob = launch { setSendButtonState(text.isNotBlank() && !uploadingAttachments && !locked) }
    }

    /**
     * A blank input shows a generic hint or, when there is a partner name, the format string with
     * that name; any typed text clears the hint.
     */
    fun updateHint(text: String) {
        if (text.isBlank()) {
            if (chatPartnerName.isBlank())
                binding.messageInputView.hint = context.getString(R.string.shared_write_comment)
            else
                binding.messageInputView.hint = context.getString(R.string.shared_message_to_format,
                 chatPartnerName)
        } else {
            binding.messageInputView.hint = ""
        }
    }

    private fun updateLayout(text: String) {
        binding.messageInputView.apply {
            maxLines = if (text.isBlank()) 1 else 5
            // Empty input is limited to one ellipsized line; typed text may grow to five lines.
            ellipsize = if (text.isBlank()) TextUtils.TruncateAt.END else null
        }

        updateHint(text)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled job cannot start new children, so without this replacement every launch
        // after reattaching would do nothing.
        job.cancel()
        job = SupervisorJob()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
