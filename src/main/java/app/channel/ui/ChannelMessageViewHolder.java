/*
 * Binds a channel chat message into a TextMessageView. The base holder binds the shared parts
 * first. The message is then rendered to text and shown through Markwon, or replaced by a
 * localized deleted-message notice with an icon. Avatar and link clicks are wired once, in the
 * constructor, through an OnClickBookmarkListener passed to the base class.
 */
package app.channel.ui;

import android.content.Context;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import formatting.TimeRenderer;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import layout.BubbleSide;
import links.LinkClickListener;
import app.contacts.ListItem;
import local.MessageItem;
import model.ChatMessage;
import rendering.MessageRenderer;
import app.attachment.TextMessageView;

public final class ChannelMessageViewHolder extends MessageViewHolder {
    public final MessageRenderer messageRenderer;
    public final io.noties.markwon.Markwon markwon;

    public ChannelMessageViewHolder(Context context, PodcastTranslations onAvatarClicked, MessageRenderer messageRenderer, LinkClickListener onLinkClicked, TimeRenderer timeRenderer, ChannelType channelType, io.noties.markwon.Markwon markwon, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAvatarClicked, "onAvatarClicked");
        Intrinsics.checkNotNullParameter(messageRenderer, "messageRenderer");
        Intrinsics.checkNotNullParameter(onLinkClicked, "onLinkClicked");
        Intrinsics.checkNotNullParameter(timeRenderer, "timeRenderer");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(markwon, "markwon");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        super(context, new OnClickBookmarkListener(onAvatarClicked, onLinkClicked, context, imageLoader, 1), timeRenderer, channelType);
        this.messageRenderer = messageRenderer;
        this.markwon = markwon;
    }

    @Override
    public final void bind(ListItem item) {
        // The item must be a MessageItem; any other ListItem type throws ClassCastException here.
        MessageItem messageItem = (MessageItem) item;
        super.bindItem(messageItem);
        // The message is read from the base holder's currentItem, not from the cast argument, and
        // nothing is bound when it is null.
        MessageItem current = currentItem;
        if (current != null) {
            ChatMessage message = current.message;
            String text = this.messageRenderer.render(message);
            // When the renderer returns null, the text view keeps whatever an earlier bind left in
            // it.
            if (text != null) {
                TextMessageView textMessageView = (TextMessageView) contentView;
                if (message.deleted) {
                    // The side comes from the item passed in. BubbleSide.LEFT picks the incoming
                    // notice; any other side, or a null item, picks the outgoing one.
                    textMessageView.setMessageText(this.markwon.toMarkdown(textMessageView.getContext().getString((messageItem != null ? messageItem.side : null) == BubbleSide.LEFT ? R.string.messaging_incoming_deleted_message : R.string.messaging_outgoing_deleted_message)));
                    textMessageView.setDrawableStart(R.drawable.ic_message_deleted);
                } else {
                    // Passing 0 clears the deleted-message icon, which a recycled holder may still
                    // show from an earlier deleted message.
                    textMessageView.setDrawableStart(0);
                    textMessageView.setMessageText(this.markwon.toMarkdown(text.toString()));
                }
            }
        }
    }
}
