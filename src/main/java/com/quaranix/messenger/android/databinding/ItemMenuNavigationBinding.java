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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.bocconnect.engage.android.R;

public final class ItemMenuNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textComponent;

    @NonNull
    public final SwitchMaterial switchComponent;

    private ItemMenuNavigationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull ImageView icon, @NonNull TextView textComponent, @NonNull SwitchMaterial switchComponent) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon = icon;
        this.textComponent = textComponent;
        this.switchComponent = switchComponent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_menu_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuNavigationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text_component;
            TextView textComponent = ViewBindings.findChildViewById(rootView, id);
            if (textComponent == null) {
                break missingId;
            }

            id = R.id.switch_component;
            SwitchMaterial switchComponent = ViewBindings.findChildViewById(rootView, id);
            if (switchComponent == null) {
                break missingId;
            }

            return new ItemMenuNavigationBinding((LinearLayout) rootView, (LinearLayout) rootView, icon, textComponent,
                    switchComponent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
