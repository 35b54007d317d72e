/*
 * Works out which actions to offer for one chat item, given the item's transfer status. invoke
 * reads the delete-messaging flag from the adapter's feature config, and allows delete only when
 * that flag is on and the message is DELIVERED. Text-only items get edit and copy. For other items
 * the status picks share, retry, save or download. Delete is added for right-side items when it is
 * allowed, except after retry or share. The nine fields are set once in the constructor, so every
 * call returns the same action objects.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.persistence.data.Attachment;

import java.util.List;

import app.config.ConfigValues;
import app.entity.Message;
import app.entity.MessageStatus;
import app.layout.MessageSide;
import app.realtime.AttachmentItem;
import app.transfer.TransferCanceled;
import app.transfer.TransferCompleted;
import app.transfer.TransferDownloaded;
import app.transfer.TransferFailed;
import app.transfer.TransferStatus;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttachmentActionsProvider implements Function1 {
    public final AttachmentAction shareAction;
    public final AttachmentAction retryAction;
    public final AttachmentAction deleteAction;
    public final AttachmentAction downloadAction;
    public final AttachmentAction editAction;
    public final AttachmentAction saveAction;
    public final MessageAdapter adapterHost;
    public final AttachmentAction copyAction;
    public final AttachmentItem item;

    public AttachmentActionsProvider(
            MessageAdapter messageAdapter,
            AttachmentItem attachmentItem,
            AttachmentAction editAction,
            AttachmentAction copyAction,
            AttachmentAction deleteAction,
            AttachmentAction downloadAction,
            AttachmentAction shareAction,
            AttachmentAction retryAction,
            AttachmentAction saveAction) {
        this.adapterHost = messageAdapter;
        this.item = attachmentItem;
        this.editAction = editAction;
        this.copyAction = copyAction;
        this.deleteAction = deleteAction;
        this.downloadAction = downloadAction;
        this.shareAction = shareAction;
        this.retryAction = retryAction;
        this.saveAction = saveAction;
    }

    @Override
    public final Object invoke(Object obj) {
        TransferStatus status = (TransferStatus) obj;
        Intrinsics.checkNotNullParameter(status, "status");
        // The flag falls back to false when the config has no value, so delete stays hidden unless
        // the flag is switched on.
        boolean deleteMessagingEnabled = (Boolean) ConfigValues.getOrDefault(adapterHost.featureManager.config.values, "engage_delete_messaging_enabled", Boolean.FALSE, "get(...)");
        boolean canDelete = deleteMessagingEnabled && item.message.status == MessageStatus.DELIVERED;

        // An item whose attachment equals Attachment.NONE and whose text is non-blank and not
        // deleted is treated as a text message. A NONE item with blank or null text, or a deleted
        // one, falls through to the status checks below.
        if (Intrinsics.areEqual(item.attachment, Attachment.NONE)) {
            Message message = item.message;
            String messageName = message.text;
            if (messageName != null && !StringsKt.isBlank(messageName) && !message.deleted) {
                List<AttachmentAction> actionsList = CollectionsKt.mutableListOf(editAction, copyAction);
                // When this check on the item holds, edit is removed, which leaves copy and
                // possibly delete.
                if (androidx.lifecycle.s1_2.r(item)) {
                    actionsList.remove(editAction);
                }
                if (item.side == MessageSide.RIGHT && canDelete)
                    actionsList.add(deleteAction);
                return actionsList;
            }
        }

        // When the same check holds and delete is allowed for a right-side item, delete is the
        // only action, chosen before the status is looked at.
        if (androidx.lifecycle.s1_2.r(item) && canDelete && item.side == MessageSide.RIGHT)
            return CollectionsKt.mutableListOf(deleteAction);

        boolean isFailed = status instanceof TransferFailed;
        List actionsList;
        // Failed, completed, canceled and downloaded are the four statuses handled here. Any other
        // status goes to the last branch, which offers download.
        if (isFailed || status instanceof TransferCompleted || status instanceof TransferCanceled || status instanceof TransferDownloaded) {
            // This check on the status comes first, so when it holds it takes precedence over the
            // failed and canceled case below.
            if (androidx.lifecycle.s1_2.q(status)) {
                actionsList = CollectionsKt.listOf(shareAction);
            } else if (isFailed || status instanceof TransferCanceled) {
                actionsList = CollectionsKt.listOf(retryAction);
            } else {
                boolean isCompleted = status instanceof TransferCompleted;
                AttachmentAction action = saveAction;
                Attachment attachment = this.item.attachment;
                // Example: a completed or downloaded IMAGE whose isAvailable() is true gives save,
                // plus delete when the item is on the right and delete is allowed.
                if ((isCompleted || (status instanceof TransferDownloaded))
                        && attachment.type == AttachmentType.IMAGE && attachment.isAvailable()) {
                    actionsList = CollectionsKt.mutableListOf(action);
                    if (this.item.side == MessageSide.RIGHT && canDelete) {
                        actionsList.add(deleteAction);
                    }
                } else if (androidx.lifecycle.s1_2.p(status, attachment)) {
                    actionsList = CollectionsKt.mutableListOf(action);
                    if (this.item.side == MessageSide.RIGHT && canDelete) {
                        actionsList.add(deleteAction);
                    }
                } else {
                    // No actions. This list is immutable, unlike the mutable lists built in the
                    // other branches.
                    actionsList = CollectionsKt.emptyList();
                }
            }
        } else {
            // Any status outside the four above offers download, plus delete for right-side items
            // when delete is allowed.
            actionsList = CollectionsKt.mutableListOf(downloadAction);
            if (item.side == MessageSide.RIGHT && canDelete) {
                actionsList.add(deleteAction);
            }
        }

        return actionsList;
    }
}
