package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentBlogArticleDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final NestedScrollView articleScroll;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final ProgressBar articleLoading;

    @NonNull
    public final TextView articleSender;

    @NonNull
    public final ImageButton articleMoreOptions;

    @NonNull
    public final TextView articleTitle;

    @NonNull
    public final Button articlePodcast;

    @NonNull
    public final TextView articleContent;

    private FragmentBlogArticleDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull NestedScrollView articleScroll, @NonNull FrameLayout bottomSheet, @NonNull ProgressBar articleLoading, @NonNull TextView articleSender, @NonNull ImageButton articleMoreOptions, @NonNull TextView articleTitle, @NonNull Button articlePodcast, @NonNull TextView articleContent) {
        this.rootView = rootView;
        this.articleScroll = articleScroll;
        this.bottomSheet = bottomSheet;
        this.articleLoading = articleLoading;
        this.articleSender = articleSender;
        this.articleMoreOptions = articleMoreOptions;
        this.articleTitle = articleTitle;
        this.articlePodcast = articlePodcast;
        this.articleContent = articleContent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlogArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlogArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blog_article_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlogArticleDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.articleScroll;
            NestedScrollView articleScroll = ViewBindings.findChildViewById(rootView, id);
            if (articleScroll == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.articleLoading;
            ProgressBar articleLoading = ViewBindings.findChildViewById(rootView, id);
            if (articleLoading == null) {
                break missingId;
            }

            id = R.id.articleSender;
            TextView articleSender = ViewBindings.findChildViewById(rootView, id);
            if (articleSender == null) {
                break missingId;
            }

            id = R.id.articleMoreOptions;
            ImageButton articleMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (articleMoreOptions == null) {
                break missingId;
            }

            id = R.id.articleTitle;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.articlePodcast;
            Button articlePodcast = ViewBindings.findChildViewById(rootView, id);
            if (articlePodcast == null) {
                break missingId;
            }

            id = R.id.articleContent;
            TextView articleContent = ViewBindings.findChildViewById(rootView, id);
            if (articleContent == null) {
                break missingId;
            }

            return new FragmentBlogArticleDetailsBinding((CoordinatorLayout) rootView, articleScroll, bottomSheet, articleLoading, articleSender, articleMoreOptions, articleTitle, articlePodcast, articleContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
