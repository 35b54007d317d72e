/*
 * Reacts to the values that ChannelActivity observes, as a single function object whose caseId,
 * fixed when it is built, picks one of the branches. p1 is cast to a different type in each
 * branch, such as Boolean, String, Int?, MessageItem?, PagedList, List<FileUpload>? or
 * DialogConfig. A handler must therefore only receive values of the type its case expects, or the
 * cast throws. Branches act on the owner's bindings, view model, adapters and jobs. Case 0 builds
 * a second handler with case 17, so one instance can hand its result on to another.
 */
package app.channel.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.data.ChannelWithContacts as ChannelState
import app.databinding.ChatBoxBinding
import app.dialog.DialogConfig
import dialog.StringResource as TextRes
import com.google.android.material.snackbar.Snackbar
import app.livedata.LiveDataUtils
import app.messages.MessageItem
import app.livedata.LiveDataExtensions as ObserveUtils
import observers.ObserverAdapter
import androidx.paging.PagedList
import app.sharing.IntentProvider
import app.di.AppComponent
import app.di.ProviderModule
import app.ui.UiUtils
import model.FileUpload
import model.MessageAttachment
import app.attachment.ViewUtils
import android.view.inputmethod.InputMethodManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.ChatBoxView
import kotlinx.coroutines.launch

/**
 * caseId decides how p1 is read and what changes in the owner. Values 18 and above all open p1 as
 * a URL.
 */
class ChannelEventHandler(val owner: ChannelActivity, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val it = p1 as Boolean
                if (it) {
                val model: ChannelViewModel = owner.viewModel
                // Only when the flag is true are the size-error texts and model.fileTooLarge
                // turned into a dialog source and passed through distinctUntilChanged. Its values
                // go to a new handler with case 17, which shows each DialogConfig through
                // ViewUtils.showDialog.
                val dialogEvents = LiveDataUtils.distinctUntilChanged(
                    UiUtils.dialogSource(
                        TextRes(R.string.file_upload_size_error_title),
                        TextRes(R.string.file_upload_size_error_description),
                        TextRes(R.string.shared_ok),
                        TextRes(0),
                        model.fileTooLarge
                    )
                )
                dialogEvents.observe(owner, ObserverAdapter(10, ChannelEventHandler(owner, 17)))
                }
            }

            1 -> {
                val base64 = p1 as String
                // A blank string leaves the chat box unchanged, so the recording UI only appears
                // for non-blank input.
                if (base64.isNotBlank()) {
                    // Switch the chat box into its recording state
                    val chatBox: ChatBoxView = owner.binding.chatBox
                    val chatBoxBinding: ChatBoxBinding = chatBox.binding
                    chatBoxBinding.recordingView.visibility = View.VISIBLE
                    chatBoxBinding.messageInput.visibility = View.GONE
                    chatBoxBinding.attachButton.visibility = View.GONE
                    chatBoxBinding.sendButton.visibility = View.GONE
                    val recordButton: ImageButton = chatBoxBinding.stopRecordingButton
                    recordButton.visibility = View.VISIBLE
                    val drawable: Drawable = recordButton.drawable
                    val context: Context = recordButton.context
                    // mutate gives this button its own drawable state, so the tint does not spread
                    // to other views that share the same drawable.
                    drawable.mutate()
                    drawable.setTint(ContextCompat.getColor(context, R.color.action_color))
                    chatBoxBinding.recordingInfo.visibility = View.VISIBLE
                    chatBoxBinding.recordingHint.visibility = View.GONE
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val recordingTimer: Chronometer = chatBoxBinding.recordingTimer
                    // Setting the base to the current elapsedRealtime makes the chronometer count
                    // up from 00:00.
                    recordingTimer.base = elapsedRealtime
                    recordingTimer.start()
                    val animation: Animation = AnimationUtils.loadAnimation(chatBox.context, R.anim.blink_effect)
                    chatBoxBinding.recordingIndicator.startAnimation(animation)
                }
            }

            2 -> {
                // Null or 0 means there is nothing to show. Any other value is passed to
                // showMessage, which elsewhere in this file takes string resources.
                val result = p1 as Int?
                if (result != null && result != 0) {
                    owner.showMessage(result!!)
                }
            }

            3 -> {
                // A non-null message becomes the reply target. The preview is shown only when the
                // message has text, but the input gets focus either way. Null clears the target
                // and hides the preview.
                val currentMessage = p1 as MessageItem?
                if (currentMessage != null) {
                    owner.binding.chatBox.replyingToMessage = currentMessage
                    currentMessage.message.text?.let {
                        val replyText = ViewUtils.toPlainText(it)
                        owner.binding.replyingToView.setReplyingToText(replyText)
                        owner.binding.replyingToView.visibility = View.VISIBLE
                    }
                    owner.binding.chatBox.binding.messageInput.requestFocus()
                } else {
                    owner.binding.chatBox.replyingToMessage = null
                    owner.binding.replyingToView.visibility = View.GONE
                }
            }

            4 -> {
                val channelLoadStatus = p1 as Set<*>
                // The previous handling job is cancelled first, so only the latest load status is
                // processed even if an older one is still suspended. owner.job may be null before
                // the first call.
                owner.job?.cancel()
                owner.job = owner.launch { owner.handleLoadStatus(channelLoadStatus) }
            }

            // Both attachment kinds follow the same path, differing only in the numbers passed to
            // IntentProvider and FileShareObserver. A downloaded file is shared through an intent
            // observed once. Otherwise its URL opens in a browser tab, and with no URL a
            // not-downloaded message appears.
            5 -> when (val fileSelection = p1 as AttachmentViewBase) {
                is SendAttachment -> {
                    val attachment: Attachment = fileSelection.attachment
                    if (attachment.isDownloaded()) {
                        // The file sharing manager is looked up from the owner's component on each
                        // selection, so it is not held here.
                        val manager = AppComponent.fileSharingManager((owner.generatedComponent() as ProviderModule).component)
                        ObserveUtils.observeOnce(
                            manager.prepareShareIntent(
                                attachment,
                                IntentProvider(manager, attachment, 1)
                            ), owner, FileShareObserver(owner, 0)
                        )
                    } else {
                        val url = attachment.url
                        if (!url.isNullOrBlank()) {
                            owner.openChromeTabs(url)
                        } else {
                            owner.showMessage(R.string.file_not_downloaded_yet)
                        }
                    }
                }

                is AttachmentView -> {
                    val attachment: Attachment = fileSelection.attachment
                    if (attachment.isDownloaded()) {
                        val manager = AppComponent.fileSharingManager((owner.generatedComponent() as ProviderModule).component)
                        ObserveUtils.observeOnce(
                            manager.prepareShareIntent(
                                attachment,
                                IntentProvider(manager, attachment, 0)
                            ), owner, FileShareObserver(owner, 1)
                        )
                    } else {
                        val url = attachment.url
                        if (!url.isNullOrBlank()) {
                            owner.openChromeTabs(url)
                        } else {
                            owner.showMessage(R.string.file_not_downloaded_yet)
                        }
                    }
                }
            }

            6 -> {
                // Unchecked cast: the PagedList element type is not verified at runtime, so a list
                // of another type only fails later, inside the adapter.
                val messages = p1 as PagedList<MessageAttachment>
                owner.messageAdapter.submitList(messages)
            }

            7 -> {
                (p1 as Int?)?.let {
                    owner.binding.counterView.text = it.toString()
                }
            }

            8 -> {
                val updateChannelState = p1 as ChannelState?
                updateChannelState?.let { owner.updateChannelState(it) }
            }

            9 -> (p1 as String?)?.let { Snackbar.make(owner.binding.root, it, Snackbar.LENGTH_LONG).show() }
            10 -> {
                val uploadedAttachmentResults = p1 as List<FileUpload>?
                if (!uploadedAttachmentResults.isNullOrEmpty()) {
                    owner.binding.chatBox.attachmentsAvailable = true
                    owner.binding.replyList.visibility = View.VISIBLE
                    owner.replyAdapter.submitList(uploadedAttachmentResults)
                    // The scroll waits for layout because the newly submitted items may not be
                    // laid out yet. For example, with 3 uploads lastIndex is 2, so the list
                    // scrolls to position 2 and shows the newest upload.
                    uploadedAttachmentResults.lastIndex
                        .takeIf {
                            it != -1
                        }
                        ?.let { position ->
                            val recyclerView: RecyclerView = owner.binding.replyList
                            ViewUtils.runAfterLayout(recyclerView) {
                                owner.binding.replyList.scrollToPosition(position)
                            }
                        }
                }
                else {
                    owner.binding.chatBox.attachmentsAvailable = false
                    owner.binding.replyList.visibility = View.GONE
                }
            }

            11 -> {
                val it = p1 as Boolean
                if (it) {
                    // true shows the keyboard for the message input. false hides it through the
                    // root view's window token. If the service is unavailable, nothing happens.
                    owner.getSystemService(InputMethodManager::class.java)?.showSoftInput(owner.binding.chatBox.binding.messageInput, 0)
                } else {
                    owner.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(owner.binding.root.windowToken, 0)
                }
            }

            12 -> {
                val it = p1 as Boolean
                if (it) {
                    // true hides the chat box and false shows it again.
                    owner.binding.chatBox.visibility = View.GONE
                } else {
                    owner.binding.chatBox.visibility = View.VISIBLE
                }
            }

            13 -> {
                val it = p1 as String
                Snackbar.make(owner.binding.root, it, Snackbar.LENGTH_LONG).show()
            }

            14 -> {
                val it = p1 as Uri
                // The URI is uploaded only when the permission helper is not in the middle of a
                // request.
                if (!owner.permissionHelper.state.isRequesting()) {
                    owner.viewModel.uploadFile(true, it)
                }
            }

            15 -> owner.stopRecording(p1 as Boolean)
            16 -> {
                val dialogConfig = p1 as DialogConfig
                // The positive button clears the chat messages. The negative button does nothing
                // beyond closing the dialog.
                val builder = AlertDialogBuilder(owner, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying)
                    .setTitle(dialogConfig.title)
                builder.setMessage(dialogConfig.data)
                builder.setPositiveButton(
                    dialogConfig.positiveButton
                ) { _, _ ->
                    owner.clearChatMessages()
                }
                builder.setNegativeButton(
                    dialogConfig.negativeButton
                ) { _, _ ->
                }
                builder.show()
            }

            17 -> ViewUtils.showDialog(p1 as DialogConfig, owner)
            // Case 18 and every other unmatched caseId treat p1 as a URL string and open it.
            18 -> owner.urlNavigator.openUrl(p1 as String)
            else -> owner.urlNavigator.openUrl(p1 as String)
        }
    }


}
