package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ViewToolbarActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageButton searchAction;

    private ViewToolbarActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull ImageButton searchAction) {
        this.rootView = rootView;
        this.layout = layout;
        this.searchAction = searchAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolbarActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_toolbar_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_action;
            ImageButton searchAction = ViewBindings.findChildViewById(rootView, id);
            if (searchAction == null) {
                break missingId;
            }

            return new ViewToolbarActionsBinding((LinearLayout) rootView, (LinearLayout) rootView, searchAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
