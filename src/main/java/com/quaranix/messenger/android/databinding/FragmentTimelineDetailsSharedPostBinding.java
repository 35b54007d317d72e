package com.quaranix.messenger.android.databinding;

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

public final class FragmentTimelineDetailsSharedPostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarViewImage;

    @NonNull
    public final TextView markAsReadTextView;

    private FragmentTimelineDetailsSharedPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarViewImage,
            @NonNull TextView markAsReadTextView) {
        this.rootView = rootView;
        this.avatarViewImage = avatarViewImage;
        this.markAsReadTextView = markAsReadTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimelineDetailsSharedPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimelineDetailsSharedPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_timeline_details_shared_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimelineDetailsSharedPostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_view_image;
            ImageView avatarViewImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarViewImage == null) {
                break missingId;
            }

            id = R.id.markAsReadTextView;
            TextView markAsReadTextView = ViewBindings.findChildViewById(rootView, id);
            if (markAsReadTextView == null) {
                break missingId;
            }

            return new FragmentTimelineDetailsSharedPostBinding((LinearLayout) rootView, avatarViewImage,
                    markAsReadTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
