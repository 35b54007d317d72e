package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class TimelineDetailLinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout timelineDetailLinkPreview;

    private TimelineDetailLinkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout timelineDetailLinkPreview) {
        this.rootView = rootView;
        this.timelineDetailLinkPreview = timelineDetailLinkPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineDetailLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_detail_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineDetailLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.timeline_detail_link_preview;
            LinearLayout timelineDetailLinkPreview = ViewBindings.findChildViewById(rootView, id);
            if (timelineDetailLinkPreview == null) {
                break missingId;
            }

            return new TimelineDetailLinkBinding((FrameLayout) rootView, timelineDetailLinkPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
