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

public final class TimelineDetailAttachmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout timelineDetailAttachmentPreview;

    private TimelineDetailAttachmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout timelineDetailAttachmentPreview) {
        this.rootView = rootView;
        this.timelineDetailAttachmentPreview = timelineDetailAttachmentPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineDetailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineDetailAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_detail_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineDetailAttachmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.timeline_detail_attachment_preview;
            LinearLayout timelineDetailAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
            if (timelineDetailAttachmentPreview == null) {
                break missingId;
            }

            return new TimelineDetailAttachmentBinding((FrameLayout) rootView, timelineDetailAttachmentPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
