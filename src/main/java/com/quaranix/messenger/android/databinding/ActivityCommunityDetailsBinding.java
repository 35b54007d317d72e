package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.quaranix.bocconnect.engage.android.R;

public final class ActivityCommunityDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView sourceColorBg;

    @NonNull
    public final ImageView sourceIcon;

    @NonNull
    public final TextView categoriesText;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout joinButton;

    @NonNull
    public final TextView joinButtonLabel;

    private ActivityCommunityDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView sourceColorBg, @NonNull ImageView sourceIcon, @NonNull TextView categoriesText, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout joinButton, @NonNull TextView joinButtonLabel) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.sourceColorBg = sourceColorBg;
        this.sourceIcon = sourceIcon;
        this.categoriesText = categoriesText;
        this.fragmentContainer = fragmentContainer;
        this.joinButton = joinButton;
        this.joinButtonLabel = joinButtonLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.source_color_bg;
            TextView sourceColorBg = ViewBindings.findChildViewById(rootView, id);
            if (sourceColorBg == null) {
                break missingId;
            }

            id = R.id.source_icon;
            ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.categories_text;
            TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
            if (categoriesText == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.join_button;
            FrameLayout joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }

            id = R.id.join_button_label;
            TextView joinButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (joinButtonLabel == null) {
                break missingId;
            }

            return new ActivityCommunityDetailsBinding((CoordinatorLayout) rootView, collapsingToolbar, sourceColorBg, sourceIcon, categoriesText, fragmentContainer, joinButton, joinButtonLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
