/*
 * Base view holder for a search result row that keeps the inflated SearchResultBinding, an
 * ImageLoader and a mutable SearchableItem field. Its bindAvatar shows either an image thumbnail
 * or text initials in the avatar slot, never both at once.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contacts.ListItemViewHolder;
import app.attachment.ViewUtils;

import com.bumptech.glide.RequestBuilder;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.databinding.SearchResultBinding;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import transform.CropTransformation;
import transform.RoundedCornersTransformation;

public abstract class SearchResultViewHolder extends ListItemViewHolder {
    /**
     * Not assigned in this class, so it starts as null.
     */
    public SearchableItem item;
    public final SearchResultBinding binding;
    public final ImageLoader imageLoader;

    public SearchResultViewHolder(SearchResultBinding searchResultBinding, ImageLoader imageLoader) {
        super(searchResultBinding.getRoot());
        Intrinsics.checkNotNullParameter(searchResultBinding, "binding");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        View root = searchResultBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = searchResultBinding;
        this.imageLoader = imageLoader;
    }

    /**
     * str is the image URL and may be null; str2 is the initials text and must not be null.
     */
    public final void bindAvatar(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "pageInitials");
        SearchResultBinding searchResultBinding = this.binding;
        ImageView searchResultAvatar = searchResultBinding.searchResultAvatar;
        Intrinsics.checkNotNullExpressionValue(searchResultAvatar, "searchResultAvatar");
        TextView searchResultAvatarInitials = searchResultBinding.searchResultAvatarInitials;
        Intrinsics.checkNotNullExpressionValue(searchResultAvatarInitials, "searchResultAvatarInitials");
        // A null or blank URL such as " " shows the initials and hides the image, which keeps its
        // space; the initials text is set only in this branch.
        if (str == null || StringsKt.isBlank(str)) {
            searchResultAvatar.setVisibility(4);
            searchResultAvatarInitials.setVisibility(0);
            searchResultAvatarInitials.setText(str2);
            return;
        }
        searchResultAvatarInitials.setVisibility(4);
        searchResultAvatar.setVisibility(0);
        // The thumbnail is cropped and then rounded with a 4 dp radius converted to pixels. The
        // placeholder drawable shows while it loads, and the error drawable shows if loading
        // fails.
        RequestBuilder loadThumbnail = this.imageLoader.loadThumbnail(str);
        Intrinsics.checkNotNull(((RequestBuilder) ((RequestBuilder) ((RequestBuilder) loadThumbnail.transform(new CropTransformation(), new RoundedCornersTransformation(ViewUtils.dpToPx(4)))).placeholder(R.drawable.ic_image_place_holder)).error(R.drawable.ic_error_outline)).into(searchResultAvatar));
    }
}
