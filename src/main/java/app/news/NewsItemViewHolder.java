/*
 * Binds one article row of the news list. The row shows the sender or a clickable "published by"
 * line, the title, teaser and date, an optional cover image, and either the sender avatar or the
 * sender's first letter. bind takes the article from the ArticleListItem and falls back to a
 * placeholder when there is none. Each call sets every view's text or visibility, so a recycled
 * holder shows nothing from its previous item. Images go through the injected ImageLoader and are
 * tied to the given lifecycle owner.
 */
package app.news;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.attachment.ViewUtils;
import app.contacts.ListItem;
import app.contacts.ListItemViewHolder;
import app.home.CallbackHandler;
import app.links.DimensionsKt;
import com.bumptech.glide.RequestBuilder;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor;
import core.ArticleListItem;
import databinding.ItemNewsBinding;
import databinding.NewsContentBinding;
import defaults.ArticleDefaults;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ag.BlogArticle;

public final class NewsItemViewHolder extends ListItemViewHolder {
    /**
     * Set to 0 in the static block.
     */
    public static final int DEFAULT_INDEX;

    public final ImageLoader imageLoader;

    public final LifecycleOwner lifecycleOwner;

    /**
     * The item bound last; it is null until bind runs, and a null item may be bound.
     */
    public ArticleListItem item;

    public final ItemNewsBinding binding;

    /**
     * binding, imageLoader, userId and lifecycleOwner must all be non-null, or the checks below
     * throw.
     */
    public NewsItemViewHolder(ItemNewsBinding binding, ImageLoader imageLoader, String userId, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.binding = binding;
        this.imageLoader = imageLoader;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void bind(ListItem item) {
        BlogArticle article;
        // Any ListItem that is not an ArticleListItem throws ClassCastException here.
        ArticleListItem timelineItem = (ArticleListItem) item;
        this.item = timelineItem;

        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (timelineItem != null) {
            article = timelineItem.article;
        } else {
            article = null;
        }
        // Without an article an empty placeholder article is shown.
        BlogArticle shownArticle;
        if (article == null) {
            shownArticle = ArticleDefaults.emptyArticle();
        } else {
            shownArticle = article;
        }

        ItemNewsBinding binding = this.binding;
        NewsContentBinding rightBinding = binding.content;
        TextView textViewPageAvatar = rightBinding.pageName;
        SenderItemResponse sender = shownArticle.sender;
        String senderName = shownArticle.senderName;
        String displayName;
        // The sender's display name is used when both the sender and its name are present;
        // otherwise senderName is used, which may be null.
        if (sender != null && (displayName = sender.getDisplayName()) != null) {
        } else {
            displayName = senderName;
        }
        textViewPageAvatar.setText(displayName);
        View view = this.view;
        NewsOriginalAuthor originalAuthor = shownArticle.originalAuthor;
        // When an original author exists, the formatted "published by" text replaces the plain
        // name set above.
        if (originalAuthor != null) {
            // The named page is article.senderName when a real article hides the original author,
            // and the original author's name otherwise, including for the placeholder.
            String format = view.getContext().getString(R.string.shared_published_by_format, article != null && !article.showOriginalAuthor ? article.senderName : originalAuthor.getDisplayName());
            SpannableString publishedByText = new SpannableString(format);
            // String.valueOf turns a null name into the text "null", so the clickable span always
            // has a string to match.
            String pageName = String.valueOf(article != null && !article.showOriginalAuthor ? article.senderName : originalAuthor.getDisplayName());
            // The span over that name runs a CallbackHandler built with this holder and 7.
            ViewUtils.setClickableSpan(publishedByText, pageName, new CallbackHandler(this, 7));
            textViewPageAvatar.setText(publishedByText);
        }

        rightBinding.title.setText(shownArticle.title);
        rightBinding.teaser.setText(shownArticle.teaser);

        Long epochInMillis = shownArticle.publishedAt;
        String date;
        if (epochInMillis != null) {
            // A null publishedAt gives an empty date instead of leaving the previous row's text.
            date = DimensionsKt.formatTimestamp(epochInMillis);
        } else {
            date = null;
        }
        if (date == null) {
            date = "";
        }
        rightBinding.date.setText(date);

        String coverImageUrl = shownArticle.coverImageUrl;
        ImageView newsCoverImage = rightBinding.newsCoverImage;
        if (coverImageUrl != null) {
            ImageLoader imageLoader = this.imageLoader;
            String coverImageRatio = shownArticle.coverImageRatio;
            // String.valueOf makes a missing ratio or page colour arrive as the text "null".
            String ratio = String.valueOf(coverImageRatio);
            String pageColor = shownArticle.pageColor;
            // The inner request is built from the same URL, ratio and colour with no further
            // fallback, and it is passed as the fallback of the outer request.
            imageLoader.loadWithFallback(coverImageUrl, ratio, String.valueOf(pageColor), lifecycleOwner, this.imageLoader.loadWithFallback(shownArticle.coverImageUrl, String.valueOf(coverImageRatio), String.valueOf(pageColor), lifecycleOwner, null)).into(newsCoverImage);
            // 0 is View.VISIBLE and 8 is View.GONE, so a row without a cover takes up no space for
            // it.
            newsCoverImage.setVisibility(0);
        } else {
            newsCoverImage.setVisibility(8);
        }

        NewsContentBinding replacement = binding.content;
        ImageView pageAvatarImage = replacement.pageAvatarImage;
        Intrinsics.checkNotNullExpressionValue(pageAvatarImage, "pageAvatarImage");
        TextView pageAvatarReplacementInitial = replacement.pageAvatarReplacementInitial;
        Intrinsics.checkNotNullExpressionValue(pageAvatarReplacementInitial, "pageAvatarReplacementInitial");
        String src;
        SenderItemResponse avatarSender = shownArticle.sender;
        ImageUrls imageUrls;
        if (avatarSender != null && (imageUrls = avatarSender.getImageUrls()) != null) {
            src = imageUrls.getAvatar();
        } else {
            src = null;
        }
        // The initial is the first character of senderName, not of the display name. An empty
        // senderName gives an empty initial, and a null one gives null.
        String initial = senderName != null ? StringsKt.take(senderName, 1) : null;
        // A null or blank avatar URL falls back to the initial.
        if (src != null && !StringsKt.isBlank(src)) {
            // 4 is View.INVISIBLE: a hidden view keeps its space, so the avatar slot stays the
            // same size either way.
            pageAvatarReplacementInitial.setVisibility(4);
            pageAvatarImage.setVisibility(0);
            RequestBuilder request = this.imageLoader.loadThumbnail(src);
            com.bumptech.glide.load.Transformation[] transformations = new com.bumptech.glide.load.Transformation[2];
            // Transformations run in order, so the image is first cropped to the view and then has
            // its corners rounded.
            transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // A corner radius of 5 dp, converted to pixels for this context.
            int radius = DimensionsKt.dpToPx(context, 5);
            transformations[1] = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius);
            // The placeholder shows while loading, and the error drawable shows on failure.
            Intrinsics.checkNotNull(((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.transform(transformations)).placeholder(R.drawable.ic_image_place_holder)).error(R.drawable.ic_error_outline)).into(pageAvatarImage));
        } else {
            pageAvatarImage.setVisibility(4);
            pageAvatarReplacementInitial.setVisibility(0);
            // A null initial shows as empty text.
            pageAvatarReplacementInitial.setText(initial);
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
