package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class WikiArticleSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sheetTitle;

    @NonNull
    public final TextView sheetAuthor;

    @NonNull
    public final TextView sheetModified;

    @NonNull
    public final TextView sheetRevision;

    private WikiArticleSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView sheetTitle,
            @NonNull TextView sheetAuthor, @NonNull TextView sheetModified, @NonNull TextView sheetRevision) {
        this.rootView = rootView;
        this.sheetTitle = sheetTitle;
        this.sheetAuthor = sheetAuthor;
        this.sheetModified = sheetModified;
        this.sheetRevision = sheetRevision;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WikiArticleSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WikiArticleSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wiki_article_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WikiArticleSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sheet_title;
            TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (sheetTitle == null) {
                break missingId;
            }

            id = R.id.sheet_author;
            TextView sheetAuthor = ViewBindings.findChildViewById(rootView, id);
            if (sheetAuthor == null) {
                break missingId;
            }

            id = R.id.sheet_modified;
            TextView sheetModified = ViewBindings.findChildViewById(rootView, id);
            if (sheetModified == null) {
                break missingId;
            }

            id = R.id.sheet_revision;
            TextView sheetRevision = ViewBindings.findChildViewById(rootView, id);
            if (sheetRevision == null) {
                break missingId;
            }

            return new WikiArticleSheetBinding((LinearLayout) rootView, sheetTitle, sheetAuthor, sheetModified,
                    sheetRevision);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
