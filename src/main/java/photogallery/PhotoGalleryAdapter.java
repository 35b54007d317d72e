/*
 * RecyclerView adapter that shows each ImageSource in images as one zoomable PhotoView page.
 * onCreateViewHolder inflates an ItemPhotoBinding into a PhotoViewHolder, and onBindViewHolder
 * picks the load path: GIF or not by mimeType, then a local filePath if present, otherwise a
 * remote URL. Remote loads get a spinning placeholder and an ImageLoadListener that flags the
 * ImageSource as loaded; local files are loaded without either. Every page tap is forwarded to
 * clickListener.onImageClick.
 */
package photogallery;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.quaranix.messenger.android.databinding.ItemPhotoBinding;
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity;
import com.quaranix.messenger.android.io.persistence.data.ImageSource;
import com.github.chrisbanes.photoview.PhotoView;

import image.ImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.links.PreviewUrlBuilder;

public final class PhotoGalleryAdapter extends RecyclerView.Adapter {
    public final ImageLoader imageLoader;
    public final PreviewUrlBuilder urlFormatter;
    public final OnImageClickListener clickListener;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It starts empty, and callers that
     * change it must notify the adapter so RecyclerView redraws.
     */
    public final ArrayList images;

    /**
     * Each argument is checked and a null throws; the PhotoDetailActivity is stored as the
     * OnImageClickListener.
     */
    public PhotoGalleryAdapter(ImageLoader imageLoader, PreviewUrlBuilder attachmentsImageUrlFormatter, PhotoDetailActivity onImageClickListener) {
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(attachmentsImageUrlFormatter, "attachmentsImageUrlFormatter");
        Intrinsics.checkNotNullParameter(onImageClickListener, "onImageClickListener");
        this.imageLoader = imageLoader;
        this.urlFormatter = attachmentsImageUrlFormatter;
        this.clickListener = onImageClickListener;
        this.images = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoViewHolder holder2 = (PhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        ImageSource image = (ImageSource) this.images.get(i);
        Intrinsics.checkNotNullParameter(image, "image");
        // Only an exact mimeType of image/gif takes the GIF branch; a null or any other type uses
        // the still-image path.
        boolean areEqual = Intrinsics.areEqual(image.mimeType, "image/gif");
        String url = image.url;
        String filePath = image.filePath;
        ItemPhotoBinding binding = holder2.binding;
        PhotoGalleryAdapter adapter = holder2.adapter;
        if (areEqual) {
            if (filePath != null) {
                Intrinsics.checkNotNullExpressionValue(adapter.imageLoader.loadLocalFile(filePath).into(binding.imageView), "into(...)");
            } else {
                if (url == null) {
                    url = "";
                }
                PhotoView imageView = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                // The position is captured now so that the listener can later mark the matching
                // entry in images as loaded.
                int adapterPosition = holder2.getBindingAdapterPosition();
                adapter.getClass();
                if (imageView.getContext() != null) {
                    // GIFs load by their raw url through loadSizedImage, without the timestamp or
                    // preview formatting used for still images.
                    RequestBuilder request = adapter.imageLoader.loadSizedImage(url, "");
                    // White loading spinner shown while the image loads.
                    CircularProgressDrawable spinner = new CircularProgressDrawable(imageView.getContext());
                    spinner.setStrokeWidth(5.0f);
                    spinner.setCenterRadius(70.0f);
                    spinner.setColorSchemeColors(-1);
                    spinner.start();
                    ((RequestBuilder) request.placeholder(spinner)).listener(new ImageLoadListener(adapter, adapterPosition, 0)).into(imageView);
                }
            }
        } else if (filePath != null) {
            Intrinsics.checkNotNull(adapter.imageLoader.loadLocalFile(filePath).into(binding.imageView));
        } else {
            // The timestamp is appended as a query parameter: a url of a/b.jpg with timestamp 42
            // becomes a/b.jpg?timestamp=42, and a null url becomes an empty string.
            String timestampedUrl = url != null ? url + "?timestamp=" + image.timestamp : null;
            String url2 = timestampedUrl != null ? timestampedUrl : "";
            PhotoView imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            int adapterPosition = holder2.getBindingAdapterPosition();
            adapter.getClass();
            Context context = imageView.getContext();
            if (context != null) {
                // The timestamped URL is passed through buildPreviewUri before Glide loads it as a
                // thumbnail.
                String formattedUrl = adapter.urlFormatter.buildPreviewUri(url2, null, "L");
                RequestBuilder request = adapter.imageLoader.loadThumbnail(formattedUrl);
                CircularProgressDrawable spinner = new CircularProgressDrawable(context);
                spinner.setStrokeWidth(5.0f);
                spinner.setCenterRadius(70.0f);
                spinner.setColorSchemeColors(-1);
                spinner.start();
                ((RequestBuilder) request.placeholder(spinner)).listener(new ImageLoadListener(adapter, adapterPosition, 1)).into(imageView);
            }
        }
        // The click listener is set again on every bind, so a recycled view always forwards to
        // this adapter's clickListener.
        binding.imageView.setOnClickListener(view -> adapter.clickListener.onImageClick());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemPhotoBinding itemBinding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new PhotoViewHolder(this, itemBinding);
    }
}
