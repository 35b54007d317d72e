/*
 * Holds one gallery page's ItemPhotoBinding, whose root view becomes the item view, together with
 * the adapter that created it, so binding code can reach both the views and the adapter's loaders.
 */
package photogallery;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.databinding.ItemPhotoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoGalleryAdapter adapter;
    public final ItemPhotoBinding binding;

    public PhotoViewHolder(PhotoGalleryAdapter adapter, ItemPhotoBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.adapter = adapter;
        this.binding = binding;
    }
}
