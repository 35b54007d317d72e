/*
 * Glide request listener that records, on the adapter's ImageSource at a fixed position, that the
 * image has loaded. The kind only decides whether the resource is cast to GifDrawable (0) or a
 * plain Drawable (any other value); both paths set the same flag.
 */
package photogallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.quaranix.messenger.android.io.persistence.data.ImageSource;

public final class ImageLoadListener implements RequestListener {
    public final int kind;
    public final PhotoGalleryAdapter adapter;
    /**
     * Adapter position captured when the request was started, used as the index into
     * adapter.images.
     */
    public final int position;

    public ImageLoadListener(PhotoGalleryAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    // Marks the image at the bound position as loaded once its resource is ready.
    @Override
    public final boolean onResourceReady(Object obj, Object obj2, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean z) {
        int kind = this.kind;
        int position = this.position;
        PhotoGalleryAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                {
                    GifDrawable gifDrawable = (GifDrawable) obj;
                    ((ImageSource) adapter.images.get(position)).loaded = true;
                    break;
                }
            default:
                {
                    Drawable drawable = (Drawable) obj;
                    ((ImageSource) adapter.images.get(position)).loaded = true;
                    break;
                }
        }
        // Returning false lets Glide go on to put the resource into the target view as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // A failure leaves loaded untouched, and returning false lets Glide run its normal failure
        // handling on the target.
        return false;
    }
}
