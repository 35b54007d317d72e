package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentPageSettingsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView pageInfo;

    @NonNull
    public final TextView subscriptionOption;

    @NonNull
    public final TextView pageDescription;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final LinearLayout categoryList;

    @NonNull
    public final LinearLayout settingsContainerBackground;

    @NonNull
    public final TextView settingsTitleText;

    @NonNull
    public final Button manageButton;

    private FragmentPageSettingsBinding(@NonNull NestedScrollView rootView, @NonNull TextView title, @NonNull TextView pageInfo, @NonNull TextView subscriptionOption, @NonNull TextView pageDescription, @NonNull TextView categoryTitle, @NonNull LinearLayout categoryList, @NonNull LinearLayout settingsContainerBackground, @NonNull TextView settingsTitleText, @NonNull Button manageButton) {
        this.rootView = rootView;
        this.title = title;
        this.pageInfo = pageInfo;
        this.subscriptionOption = subscriptionOption;
        this.pageDescription = pageDescription;
        this.categoryTitle = categoryTitle;
        this.categoryList = categoryList;
        this.settingsContainerBackground = settingsContainerBackground;
        this.settingsTitleText = settingsTitleText;
        this.manageButton = manageButton;
    }

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private LiveData<String> settingsTitle;

    /**
     * The owner while which bound LiveData values are shown; set before binding any.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LiveData<String> getSettingsTitle() {
        return settingsTitle;
    }

    /**
     * Shows the title of the settings section, following the LiveData while the lifecycle owner is
     * active.
     */
    public void setSettingsTitle(@Nullable LiveData<String> settingsTitle) {
        if (this.settingsTitle != null) {
            this.settingsTitle.removeObservers(lifecycleOwner);
        }
        this.settingsTitle = settingsTitle;
        if (settingsTitle != null) {
            settingsTitle.observe(lifecycleOwner, settingsTitleText::setText);
        }
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_page_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPageSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.page_info;
            TextView pageInfo = ViewBindings.findChildViewById(rootView, id);
            if (pageInfo == null) {
                break missingId;
            }

            id = R.id.subscription_option;
            TextView subscriptionOption = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionOption == null) {
                break missingId;
            }

            id = R.id.page_description;
            TextView pageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pageDescription == null) {
                break missingId;
            }

            id = R.id.category_title;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.category_list;
            LinearLayout categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.settings_container_background;
            LinearLayout settingsContainerBackground = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainerBackground == null) {
                break missingId;
            }

            id = R.id.settings_title_text;
            TextView settingsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleText == null) {
                break missingId;
            }

            id = R.id.manage_button;
            Button manageButton = ViewBindings.findChildViewById(rootView, id);
            if (manageButton == null) {
                break missingId;
            }

            return new FragmentPageSettingsBinding((NestedScrollView) rootView, title, pageInfo, subscriptionOption, pageDescription, categoryTitle, categoryList, settingsContainerBackground, settingsTitleText, manageButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
