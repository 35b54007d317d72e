package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.ReportedBannerView;
import com.quaranix.messenger.android.views.TimelineAuthorView;

public final class ViewTimelineDetailsContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReportedBannerView reportedBanner;

    @NonNull
    public final TimelineAuthorView author;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final ComposeView praise;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView showMore;

    @NonNull
    public final ComposeView previews;

    @NonNull
    public final RecyclerView previewList;

    @NonNull
    public final TextView translate;

    private ViewTimelineDetailsContentBinding(@NonNull LinearLayout rootView, @NonNull ReportedBannerView reportedBanner,
            @NonNull TimelineAuthorView author, @NonNull LinearLayout body, @NonNull ComposeView praise,
            @NonNull TextView text, @NonNull TextView showMore, @NonNull ComposeView previews,
            @NonNull RecyclerView previewList, @NonNull TextView translate) {
        this.rootView = rootView;
        this.reportedBanner = reportedBanner;
        this.author = author;
        this.body = body;
        this.praise = praise;
        this.text = text;
        this.showMore = showMore;
        this.previews = previews;
        this.previewList = previewList;
        this.translate = translate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimelineDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimelineDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_timeline_details_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimelineDetailsContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reported_banner;
            ReportedBannerView reportedBanner = ViewBindings.findChildViewById(rootView, id);
            if (reportedBanner == null) {
                break missingId;
            }

            id = R.id.author;
            TimelineAuthorView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.body;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.praise;
            ComposeView praise = ViewBindings.findChildViewById(rootView, id);
            if (praise == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.show_more;
            TextView showMore = ViewBindings.findChildViewById(rootView, id);
            if (showMore == null) {
                break missingId;
            }

            id = R.id.previews;
            ComposeView previews = ViewBindings.findChildViewById(rootView, id);
            if (previews == null) {
                break missingId;
            }

            id = R.id.preview_list;
            RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
            if (previewList == null) {
                break missingId;
            }

            id = R.id.translate;
            TextView translate = ViewBindings.findChildViewById(rootView, id);
            if (translate == null) {
                break missingId;
            }

            return new ViewTimelineDetailsContentBinding((LinearLayout) rootView, reportedBanner, author, body, praise,
                    text, showMore, previews, previewList, translate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
