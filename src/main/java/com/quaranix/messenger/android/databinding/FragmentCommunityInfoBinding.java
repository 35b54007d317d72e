package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentCommunityInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout settingsContainer;

    @NonNull
    public final View settingsContainerBackground;

    @NonNull
    public final TextView settingsTitle;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentCommunityInfoBinding(@NonNull ScrollView rootView, @NonNull FrameLayout settingsContainer,
            @NonNull View settingsContainerBackground, @NonNull TextView settingsTitle) {
        this.rootView = rootView;
        this.settingsContainer = settingsContainer;
        this.settingsContainerBackground = settingsContainerBackground;
        this.settingsTitle = settingsTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static FragmentCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.settings_container;
            FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            id = R.id.settings_container_background;
            View settingsContainerBackground = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainerBackground == null) {
                break missingId;
            }

            id = R.id.settings_title;
            TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitle == null) {
                break missingId;
            }

            return new FragmentCommunityInfoBinding((ScrollView) rootView, settingsContainer,
                    settingsContainerBackground, settingsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
