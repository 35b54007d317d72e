package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentWikiArticleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout articleHeader;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView modifiedText;

    @NonNull
    public final TextView revisionText;

    @NonNull
    public final LinearLayout authorLayout;

    @NonNull
    public final WikiAuthorAvatarBinding authorAvatar;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ImageView authorBadge;

    @NonNull
    public final TextView articleText;

    @NonNull
    public final LinearLayout articleFooter;

    @NonNull
    public final LinearLayout relatedArticles;

    @NonNull
    public final TextView errorLayout;

    private FragmentWikiArticleBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView contentScroll, @NonNull LinearLayout contentLayout, @NonNull LinearLayout articleHeader, @NonNull TextView titleText, @NonNull TextView modifiedText, @NonNull TextView revisionText, @NonNull LinearLayout authorLayout, @NonNull WikiAuthorAvatarBinding authorAvatar, @NonNull TextView authorName, @NonNull ImageView authorBadge, @NonNull TextView articleText, @NonNull LinearLayout articleFooter, @NonNull LinearLayout relatedArticles, @NonNull TextView errorLayout) {
        this.rootView = rootView;
        this.contentScroll = contentScroll;
        this.contentLayout = contentLayout;
        this.articleHeader = articleHeader;
        this.titleText = titleText;
        this.modifiedText = modifiedText;
        this.revisionText = revisionText;
        this.authorLayout = authorLayout;
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.authorBadge = authorBadge;
        this.articleText = articleText;
        this.articleFooter = articleFooter;
        this.relatedArticles = relatedArticles;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWikiArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWikiArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wiki_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWikiArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_scroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.article_header;
            LinearLayout articleHeader = ViewBindings.findChildViewById(rootView, id);
            if (articleHeader == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.modified_text;
            TextView modifiedText = ViewBindings.findChildViewById(rootView, id);
            if (modifiedText == null) {
                break missingId;
            }

            id = R.id.revision_text;
            TextView revisionText = ViewBindings.findChildViewById(rootView, id);
            if (revisionText == null) {
                break missingId;
            }

            id = R.id.author_layout;
            LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorLayout == null) {
                break missingId;
            }

            id = R.id.author_avatar;
            View authorAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatarView == null) {
                break missingId;
            }
            WikiAuthorAvatarBinding authorAvatar = WikiAuthorAvatarBinding.bind(authorAvatarView);

            id = R.id.author_name;
            TextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.author_badge;
            ImageView authorBadge = ViewBindings.findChildViewById(rootView, id);
            if (authorBadge == null) {
                break missingId;
            }

            id = R.id.article_text;
            TextView articleText = ViewBindings.findChildViewById(rootView, id);
            if (articleText == null) {
                break missingId;
            }

            id = R.id.article_footer;
            LinearLayout articleFooter = ViewBindings.findChildViewById(rootView, id);
            if (articleFooter == null) {
                break missingId;
            }

            id = R.id.related_articles;
            LinearLayout relatedArticles = ViewBindings.findChildViewById(rootView, id);
            if (relatedArticles == null) {
                break missingId;
            }

            id = R.id.error_layout;
            TextView errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            return new FragmentWikiArticleBinding((FrameLayout) rootView, contentScroll, contentLayout, articleHeader, titleText, modifiedText, revisionText, authorLayout, authorAvatar, authorName, authorBadge, articleText, articleFooter, relatedArticles, errorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
