package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.bocconnect.engage.android.R;

public final class ViewHomeToolbarBinding implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootView;

    @NonNull
    public final MaterialToolbar homeFragmentToolbar;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewToolbarActionsBinding toolbarActions;

    private ViewHomeToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar homeFragmentToolbar,
            @NonNull LinearLayout titleContainer, @NonNull TextView titleText,
            @NonNull ViewToolbarActionsBinding toolbarActions) {
        this.rootView = rootView;
        this.homeFragmentToolbar = homeFragmentToolbar;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.toolbarActions = toolbarActions;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeToolbarBinding bind(@NonNull View rootView) {
        // An activity binds its whole content view, which holds this toolbar as an include.
        int id = R.id.home_fragment_toolbar;
        MaterialToolbar homeFragmentToolbar = rootView.findViewById(id);
        missingId: {
            if (homeFragmentToolbar == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(homeFragmentToolbar, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(homeFragmentToolbar, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar_actions;
            View toolbarActionsView = ViewBindings.findChildViewById(homeFragmentToolbar, id);
            if (toolbarActionsView == null) {
                break missingId;
            }
            ViewToolbarActionsBinding toolbarActions = ViewToolbarActionsBinding.bind(toolbarActionsView);

            return new ViewHomeToolbarBinding(homeFragmentToolbar, homeFragmentToolbar, titleContainer,
                    titleText, toolbarActions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
