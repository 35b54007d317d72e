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

import com.quaranix.bocconnect.engage.android.R;

public final class ItemPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pageName;

    @NonNull
    public final TextView subscribeButton;

    private ItemPageBinding(@NonNull LinearLayout rootView, @NonNull TextView pageName,
            @NonNull TextView subscribeButton) {
        this.rootView = rootView;
        this.pageName = pageName;
        this.subscribeButton = subscribeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.page_name;
            TextView pageName = ViewBindings.findChildViewById(rootView, id);
            if (pageName == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            return new ItemPageBinding((LinearLayout) rootView, pageName, subscribeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
