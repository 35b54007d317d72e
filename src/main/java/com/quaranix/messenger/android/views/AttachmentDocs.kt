/*
 * Shows one attachment as a document row with its name, size and extension, and type icon, and
 * turns taps into a transfer action chosen from the current transfer status. bindAttachment swaps
 * the MediatorLiveData's source to the manager's status for the new attachment, so transferStatus
 * follows only the most recently bound attachment, observed against the lifecycle of the host
 * unwrapped from the context. The three lateinit managers must be assigned before bindAttachment
 * or a tap runs. Taps go through onAttachmentAction, which does nothing while transferStatus has
 * no value yet.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.database.AttachmentDao
import contexts.ComponentManager
import databinding.ViewAttachmentDocsBinding
import filesharing.FileSharingManager
import filetransfer.FileTransferManager
import filetransfer.FileTransferStatus
import app.enumswitch.AttachmentTypeResolver
import icons.resolveIconResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import livedata.observeOnce
import navigation.UrlNavigator
import app.di.ThemeAttributes
import app.attachment.InjectableLinearLayout
import widget.showIf
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class AttachmentDocs @JvmOverloads constructor(context: Context, val attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE, defStyleRes: Int = DEFAULT_STYLE,
    gradientWidth: Int = DEFAULT_STYLE) : InjectableLinearLayout(context, attrs, defStyleAttr, defStyleRes, gradientWidth), CoroutineScope, LifecycleOwner {
    /**
     * Coroutines launched from this view run on the main dispatcher under a SupervisorJob, so one
     * failing child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val urlNavigator: UrlNavigator by lazy { UrlNavigator(context) }

    lateinit var fileTransferManager: FileTransferManager
    lateinit var attachmentDao: AttachmentDao
    lateinit var fileSharingManager: FileSharingManager

    /**
     * When true, bindAttachment leaves the container's existing click listener in place.
     */
    var clickListenerSet = false

    private val showDescription: Boolean
    private val maxNameLines: Int

    /**
     * The unwrapped context must be a LifecycleOwner, otherwise the cast throws.
     */
    override val lifecycle: Lifecycle get() {
        return (ComponentManager.unwrapContext(context) as LifecycleOwner).lifecycle
    }

    val transferStatus = MediatorLiveData<FileTransferStatus>()
    private var statusSource: LiveData<FileTransferStatus>? = null
    /**
     * One observer instance is reused, so the repeated observe calls in bindAttachment with the
     * same owner do not stack registrations.
     */
    private val statusObserver = Observer<FileTransferStatus> { invalidate() }

    init {
        // Index 1 supplies showDescription, default true, and index 0 supplies maxNameLines,
        // default 1.
        val typedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.themeAttrs, DEFAULT_STYLE, DEFAULT_STYLE)
        showDescription = typedArray.getBoolean(1, true)
        maxNameLines = typedArray.getInt(0, 1)
        typedArray.recycle()
        orientation = VERTICAL
    }

    /**
     * Property initializers and init blocks run in source order, so the layout is inflated after
     * orientation is set.
     */
    val binding = ViewAttachmentDocsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindAttachment(att: Attachment) {
        with(binding) {
            val name = att.fileName
            val description = att.description

            fileNameLabel.ellipsize = TextUtils.TruncateAt.MIDDLE
            fileNameLabel.maxLines = maxNameLines

            // The old source must be removed first, or the mediator would keep forwarding the
            // previous attachment's statuses into transferStatus.
            statusSource?.let { transferStatus.removeSource(it) }
            val source = fileTransferManager.getTransferStatus(att)
            statusSource = source
            transferStatus.addSource(source) { transferStatus.value = it }
            transferStatus.observe(this@AttachmentDocs, statusObserver)

            // A description, when present, replaces the file name as the label.
            fileNameLabel.text = description ?: name

            // "report.pdf" gives "PDF", a name without a dot gives an empty string, and a null
            // name gives "BIN".
            val ext = (name?.substringAfterLast('.', "") ?: "bin").uppercase(Locale.US)
            // A positive size shows the formatted size, a bullet, then the extension; a null or
            // zero size shows the extension alone.
            attachmentDescription.text = if ((att.fileSize ?: 0L) > 0L) {
                "%s \u2022 %s".format(Formatter.formatFileSize(context, att.fileSize ?: 0L), ext)
            } else ext

            if (!clickListenerSet) {
                // The listener captures the attachment of this bind.
                attachmentContainer.setOnClickListener { onAttachmentAction(this@AttachmentDocs, att) }
            }
            attachmentIcon.setImageResource(resolveIconResource(AttachmentTypeResolver.resolve(name), false))

            attachmentDescription.showIf(showDescription)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
        /**
         * Chooses by status: not downloaded or failed starts a download when the attachment needs
         * transfer, else opens its URL; started or pending cancels; any other status opens the
         * file through the sharing manager. Attachment.EMPTY is ignored in every branch.
         */
        fun onAttachmentAction(docs: AttachmentDocs, att: Attachment) {
            val status = docs.transferStatus.value ?: return
            when (status) {
                FileTransferStatus.NotDownloaded, FileTransferStatus.Failed -> if (att != Attachment.EMPTY) {
                    if (att.needsTransfer()) {
                        // The download is triggered from observeOnce on a freshly fetched status
                        // LiveData rather than called directly.
                        docs.fileTransferManager.getTransferStatus(att).observeOnce {
                            docs.fileTransferManager.download(att)
                        }
                    } else if (att != Attachment.EMPTY) {
                        att.url?.let { docs.urlNavigator.openUrl(it) }
                    }
                }
                is FileTransferStatus.Started, FileTransferStatus.Pending -> if (att != Attachment.EMPTY) {
                    // The returned LiveData is subscribed with an empty callback; nothing is done
                    // with its value.
                    docs.fileTransferManager.cancelTransfer(att).observeOnce { }
                }
                else -> if (att != Attachment.EMPTY)
                    // Runs in this view's main-thread scope.
                    docs.launch { docs.fileSharingManager.open(att) }
            }
        }
    }
}
