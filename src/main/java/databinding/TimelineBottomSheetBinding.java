package databinding;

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

public final class TimelineBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView copyOption;

    @NonNull
    public final TextView editOption;

    @NonNull
    public final TextView pinOption;

    @NonNull
    public final TextView shareOption;

    private TimelineBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView copyOption,
            @NonNull TextView editOption, @NonNull TextView pinOption, @NonNull TextView shareOption) {
        this.rootView = rootView;
        this.copyOption = copyOption;
        this.editOption = editOption;
        this.pinOption = pinOption;
        this.shareOption = shareOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.copy_option;
            TextView copyOption = ViewBindings.findChildViewById(rootView, id);
            if (copyOption == null) {
                break missingId;
            }

            id = R.id.edit_option;
            TextView editOption = ViewBindings.findChildViewById(rootView, id);
            if (editOption == null) {
                break missingId;
            }

            id = R.id.pin_option;
            TextView pinOption = ViewBindings.findChildViewById(rootView, id);
            if (pinOption == null) {
                break missingId;
            }

            id = R.id.share_option;
            TextView shareOption = ViewBindings.findChildViewById(rootView, id);
            if (shareOption == null) {
                break missingId;
            }

            return new TimelineBottomSheetBinding((LinearLayout) rootView, copyOption, editOption, pinOption,
                    shareOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
