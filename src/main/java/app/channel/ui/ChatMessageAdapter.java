/*
 * Binds an attachment list item. It shows the item's attachment and follows that attachment's
 * transfer state through LiveData from FileTransferManager. Only one LiveData is observed at a
 * time: each bind detaches the shared observer from the previous source before attaching it to the
 * new one. Delivery is tied to the given lifecycle owner.
 */
package app.channel.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import app.avatar.AvatarBinder;
import image.ImageLoader;
import app.contacts.ListItem;
import app.observers.DispatchingObserver;
import app.realtime.AttachmentItem;
import app.time.TimeRenderer;
import app.transfer.FileTransferManager;
import app.attachment.AttachmentImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageAdapter extends BaseMessageAdapter {
    /**
     * The source currently observed for this row. It is null until the first bind that has a
     * current item.
     */
    public androidx.lifecycle.t0_2 attachmentLiveData;
    public final DispatchingObserver attachmentObserver;
    public final LifecycleOwner lifecycleOwner;
    public final FileTransferManager fileTransferManager;
    public static final int VIEW_TYPE_DEFAULT = 0;

    public ChatMessageAdapter(
            Context context,
            AvatarClickListener onAvatarClicked,
            ImageLoader imageLoader,
            LifecycleOwner lifecycleOwner,
            FileTransferManager fileTransferManager,
            TimeRenderer timeRenderer,
            ChannelType channelType) {
        super(context, new AvatarBinder(1, onAvatarClicked, context, imageLoader), timeRenderer, channelType);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAvatarClicked, "onAvatarClicked");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(fileTransferManager, "fileTransferManager");
        Intrinsics.checkNotNullParameter(timeRenderer, "timeRenderer");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        this.lifecycleOwner = lifecycleOwner;
        this.fileTransferManager = fileTransferManager;
        // One observer is reused across all binds, which is why it must leave the old source
        // before it joins a new one.
        attachmentObserver = new DispatchingObserver(this, 2);
    }

    @Override
    public final void bind(ListItem listItem) {
        // The cast throws for list items that are not AttachmentItem.
        super.bindItem((AttachmentItem) listItem);
        AttachmentItem attachmentItem = currentItem;
        // If the base bind leaves no current item, nothing changes and the previous observation
        // stays in place.
        if (attachmentItem != null) {
            ((AttachmentImageView) contentView).setAttachment(attachmentItem.attachment);

            LiveData oldLiveData = attachmentLiveData;
            DispatchingObserver dispatchingObserver = attachmentObserver;
            if (oldLiveData != null) {
                // Without this removal, a recycled row would keep receiving updates for the
                // attachment it showed before.
                oldLiveData.removeObserver(dispatchingObserver);
            }
            androidx.lifecycle.t0_2 newLiveData = fileTransferManager.observeAttachment(attachmentItem.attachment);
            // Because observe is tied to lifecycleOwner, updates stop when that owner is
            // destroyed.
            newLiveData.observe(lifecycleOwner, dispatchingObserver);
            attachmentLiveData = newLiveData;
        }
    }
}
