package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;

public final class FragmentFeedsContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout feedsTabs;

    @NonNull
    public final FrameLayout feedsContent;

    private FragmentFeedsContainerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout feedsTabs,
            @NonNull FrameLayout feedsContent) {
        this.rootView = rootView;
        this.feedsTabs = feedsTabs;
        this.feedsContent = feedsContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feeds_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedsContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.feeds_tabs;
            TabLayout feedsTabs = ViewBindings.findChildViewById(rootView, id);
            if (feedsTabs == null) {
                break missingId;
            }

            id = R.id.feeds_content;
            FrameLayout feedsContent = ViewBindings.findChildViewById(rootView, id);
            if (feedsContent == null) {
                break missingId;
            }

            return new FragmentFeedsContainerBinding((LinearLayout) rootView, feedsTabs, feedsContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
