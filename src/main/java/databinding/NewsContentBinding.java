package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class NewsContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pageAvatarImage;

    @NonNull
    public final TextView pageAvatarReplacementInitial;

    @NonNull
    public final TextView pageName;

    @NonNull
    public final ImageView newsCoverImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView teaser;

    @NonNull
    public final TextView date;

    private NewsContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageAvatarImage,
            @NonNull TextView pageAvatarReplacementInitial, @NonNull TextView pageName,
            @NonNull ImageView newsCoverImage, @NonNull TextView title, @NonNull TextView teaser,
            @NonNull TextView date) {
        this.rootView = rootView;
        this.pageAvatarImage = pageAvatarImage;
        this.pageAvatarReplacementInitial = pageAvatarReplacementInitial;
        this.pageName = pageName;
        this.newsCoverImage = newsCoverImage;
        this.title = title;
        this.teaser = teaser;
        this.date = date;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.page_avatar_image;
            ImageView pageAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (pageAvatarImage == null) {
                break missingId;
            }

            id = R.id.page_avatar_replacement_initial;
            TextView pageAvatarReplacementInitial = ViewBindings.findChildViewById(rootView, id);
            if (pageAvatarReplacementInitial == null) {
                break missingId;
            }

            id = R.id.page_name;
            TextView pageName = ViewBindings.findChildViewById(rootView, id);
            if (pageName == null) {
                break missingId;
            }

            id = R.id.news_cover_image;
            ImageView newsCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (newsCoverImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.teaser;
            TextView teaser = ViewBindings.findChildViewById(rootView, id);
            if (teaser == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            return new NewsContentBinding((LinearLayout) rootView, pageAvatarImage, pageAvatarReplacementInitial,
                    pageName, newsCoverImage, title, teaser, date);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
