/*
 * Image-load listener for attachment views. f passes the loaded resource to handleResourceReady,
 * and n logs the load error. handleResourceReady sets Z on the resource to 3 and adds a
 * DrawableReadyCallback for the view group. It uses kind 0 for an AttachmentBubbleView and kind 1
 * for an AttachmentWithPreview, so the matching GIF play button appears when that callback runs.
 */
package app.channel.ui;

import android.view.ViewGroup;

import com.bumptech.glide.load.engine.GlideException;
import com.quaranix.messenger.android.views.AttachmentWithPreview;

import java.util.ArrayList;

import app.attachment.AttachmentBubbleView;

public final class ImageLoadListener implements yb.f_2 {
    public final ViewGroup group;
    public final int kind;

    public ImageLoadListener(ViewGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    public final boolean handleResourceReady(tb.c_2 drawable) {
        switch (this.kind) {
            case 0:
                timber.log.Timber.i("onResourceReady");
                // Kind 0 requires the group to be an AttachmentBubbleView; every other kind casts
                // it to AttachmentWithPreview.
                AttachmentBubbleView v = (AttachmentBubbleView) this.group;
                drawable.Z = 3;
                DrawableReadyCallback drawableReadyCallback = new DrawableReadyCallback(v, 0);
                // t0 is created lazily, so callbacks added earlier to the same resource are kept
                // and this one is appended.
                if (drawable.t0 == null) {
                    drawable.t0 = new ArrayList<>();
                }
                drawable.t0.add(drawableReadyCallback);
                return false;
            default:
                timber.log.Timber.i("onResourceReady");
                AttachmentWithPreview preview = (AttachmentWithPreview) this.group;
                drawable.Z = 3;
                DrawableReadyCallback drawableReadyCallback1 = new DrawableReadyCallback(preview, 1);
                if (drawable.t0 == null) {
                    drawable.t0 = new ArrayList<>();
                }
                drawable.t0.add(drawableReadyCallback1);
                return false;
        }
    }

    @Override
    public final void f(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean z) {
        switch (kind) {
            case 0:
                // The resource must be a tb.c_2, or the cast throws ClassCastException. The
                // boolean result is discarded.
                handleResourceReady((tb.c_2) resource);
                return;
            default:
                handleResourceReady((tb.c_2) resource);
        }
    }

    @Override
    public final boolean n(GlideException exception, com.bumptech.glide.request.target.Target target) {
        switch (kind) {
            case 0:
                timber.log.Timber.e(exception);
                // Returns false after logging, for every kind.
                return false;
            default:
                timber.log.Timber.e(exception);
                return false;
        }
    }
}
