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
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

import bindings.LiveText;

public final class FragmentCommunityInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout settingsContainer;

    @NonNull
    public final View settingsContainerBackground;

    @NonNull
    public final TextView settingsTitleText;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @NonNull
    private final LiveText settingsTitle;

    private boolean pendingBindings;

    private FragmentCommunityInfoBinding(@NonNull ScrollView rootView, @NonNull FrameLayout settingsContainer,
            @NonNull View settingsContainerBackground, @NonNull TextView settingsTitleText) {
        this.rootView = rootView;
        this.settingsContainer = settingsContainer;
        this.settingsContainerBackground = settingsContainerBackground;
        this.settingsTitleText = settingsTitleText;
        settingsTitle = new LiveText(settingsTitleText);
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
        pendingBindings = true;
    }

    @Nullable
    public LiveData<String> getSettingsTitle() {
        return settingsTitle.get();
    }

    public void setSettingsTitle(@Nullable LiveData<String> settingsTitle) {
        this.settingsTitle.set(settingsTitle);
        pendingBindings = true;
    }

    /**
     * Shows the current text values and, with a lifecycle owner set, keeps following them.
     */
    public void executePendingBindings() {
        if (!pendingBindings) {
            return;
        }
        pendingBindings = false;
        settingsTitle.bind(lifecycleOwner);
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

            id = R.id.settings_title_text;
            TextView settingsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleText == null) {
                break missingId;
            }

            return new FragmentCommunityInfoBinding((ScrollView) rootView, settingsContainer,
                    settingsContainerBackground, settingsTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
