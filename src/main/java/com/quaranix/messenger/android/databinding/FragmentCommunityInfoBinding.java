package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import com.google.android.material.chip.ChipGroup;

public final class FragmentCommunityInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout membersRow;

    @NonNull
    public final LinearLayout categoriesSection;

    @NonNull
    public final ChipGroup categoriesContainer;

    @NonNull
    public final FrameLayout settingsContainer;

    @NonNull
    public final View settingsContainerBackground;

    @NonNull
    public final TextView settingsTitleText;

    @NonNull
    public final TextView leaveRow;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @NonNull
    private final LiveText settingsTitle;

    private boolean pendingBindings;

    private FragmentCommunityInfoBinding(@NonNull ScrollView rootView, @NonNull TextView nameText,
            @NonNull TextView descriptionText, @NonNull TextView infoText, @NonNull LinearLayout membersRow,
            @NonNull LinearLayout categoriesSection, @NonNull ChipGroup categoriesContainer,
            @NonNull FrameLayout settingsContainer, @NonNull View settingsContainerBackground,
            @NonNull TextView settingsTitleText, @NonNull TextView leaveRow) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.membersRow = membersRow;
        this.categoriesSection = categoriesSection;
        this.categoriesContainer = categoriesContainer;
        this.settingsContainer = settingsContainer;
        this.settingsContainerBackground = settingsContainerBackground;
        this.settingsTitleText = settingsTitleText;
        this.leaveRow = leaveRow;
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
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.members_row;
            LinearLayout membersRow = ViewBindings.findChildViewById(rootView, id);
            if (membersRow == null) {
                break missingId;
            }

            id = R.id.categories_section;
            LinearLayout categoriesSection = ViewBindings.findChildViewById(rootView, id);
            if (categoriesSection == null) {
                break missingId;
            }

            id = R.id.categories_container;
            ChipGroup categoriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoriesContainer == null) {
                break missingId;
            }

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

            id = R.id.leave_row;
            TextView leaveRow = ViewBindings.findChildViewById(rootView, id);
            if (leaveRow == null) {
                break missingId;
            }

            return new FragmentCommunityInfoBinding((ScrollView) rootView, nameText, descriptionText, infoText,
                    membersRow, categoriesSection, categoriesContainer, settingsContainer, settingsContainerBackground,
                    settingsTitleText, leaveRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
