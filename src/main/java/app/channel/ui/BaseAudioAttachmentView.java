package app.channel.ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.contacts.ListItemViewHolder;
import app.messages.MessageItem;

/**
 * A chat row that shows one attachment of a message in a view of its own. bindMessage keeps the
 * item, which the row's bind then reads back as currentItem.
 */
public abstract class BaseAudioAttachmentView extends ListItemViewHolder {
    public final View messageView;
    /**
     * Null until the first bind.
     */
    public MessageItem currentItem;

    public BaseAudioAttachmentView(@NonNull View messageView) {
        super(messageView);
        this.messageView = messageView;
    }

    public final void bindMessage(MessageItem item) {
        currentItem = item;
    }
}
