/*
 * Callback that reacts to the drawable passed to a. Kinds 0 and 1 reveal the GIF play button of an
 * AttachmentBubbleView or an AttachmentWithPreview. Any other kind applies the target's A0 tint
 * list to the drawable.
 */
package app.channel.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

import app.attachment.AttachmentBubbleView;

public final class DrawableReadyCallback extends r9.c_2 {
    public final int kind;
    public final View target;

    public DrawableReadyCallback(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Drawable drawable) {
        // The target's type must match kind, or the cast throws ClassCastException. Kinds 0 and 1
        // ignore the drawable itself.
        switch (kind) {
            case 0:
                ((AttachmentBubbleView) target).getGifPlayButton().setVisibility(0);
                return;
            case 1:
                ((AttachmentWithPreview) target).getBinding().gifPlayButton.setVisibility(0);
                return;
            default:
                ColorStateList tintList = ((rk.b_2) target).A0;
                if (tintList != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tintList);
                }
        }
    }
}
