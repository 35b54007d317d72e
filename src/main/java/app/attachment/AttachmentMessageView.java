/*
 * Base for message rows that carry an attachment. After the parent's alignment handling it gives
 * the bubble an attachment-coloured background with a border. When attached to a window it
 * stretches both the row and its bubble to full width.
 */
package app.attachment;

import android.content.Context;
import android.util.AttributeSet;

import com.quaranix.bocconnect.engage.android.R;

import image.ImageLoader;
import app.bubble.BubbleSide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AttachmentMessageView extends AbstractMessageView {

    public AttachmentMessageView(
            Context context,
            AttributeSet attributeSet,
            Function1 onAvatarClicked,
            Function1 onLinkClicked,
            ImageLoader imageLoader
    ) {
        super(context, attributeSet, onAvatarClicked, onLinkClicked, imageLoader);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAvatarClicked, "onAvatarClicked");
        Intrinsics.checkNotNullParameter(onLinkClicked, "onLinkClicked");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
    }

    @Override
    public BubbleSide getAlignment() {
        return super.getAlignment();
    }

    @Override
    public void setAlignment(BubbleSide value) {
        Intrinsics.checkNotNullParameter(value, "value");
        super.setAlignment(value);
        // Mask 32 is bit 0x20, so the highlighted flag takes its default of false; the border
        // colour is used because bit 0x10 is clear. beginningOf and endOf are read now, so
        // changing them later does not redraw the background until setAlignment runs again.
        getMessageBubble().setBackground(
                AbstractMessageView.createBubbleBackground$default(
                        this,
                        value,
                        beginningOf,
                        endOf,
                        R.color.other_message_with_attachment_bubble_background_color,
                        R.color.other_message_with_attachment_bubble_border_color,
                        false,
                        32
                )
        );
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT. The params are read here, after attachment, when the parent has
        // supplied them; the change takes effect on the next layout pass.
        getLayoutParams().width = -1;
        getMessageBubble().getLayoutParams().width = -1;
    }
}
