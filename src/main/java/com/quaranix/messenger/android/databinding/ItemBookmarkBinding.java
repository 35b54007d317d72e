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

import com.quaranix.bocconnect.engage.android.R;

public final class ItemBookmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bookmarkInitial;

    @NonNull
    public final TextView bookmarkTitle;

    @NonNull
    public final ImageView bookmarkExternalIcon;

    private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView bookmarkInitial,
            @NonNull TextView bookmarkTitle, @NonNull ImageView bookmarkExternalIcon) {
        this.rootView = rootView;
        this.bookmarkInitial = bookmarkInitial;
        this.bookmarkTitle = bookmarkTitle;
        this.bookmarkExternalIcon = bookmarkExternalIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bookmark_initial;
            TextView bookmarkInitial = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkInitial == null) {
                break missingId;
            }

            id = R.id.bookmark_title;
            TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkTitle == null) {
                break missingId;
            }

            id = R.id.bookmark_external_icon;
            ImageView bookmarkExternalIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkExternalIcon == null) {
                break missingId;
            }

            return new ItemBookmarkBinding((LinearLayout) rootView, bookmarkInitial, bookmarkTitle,
                    bookmarkExternalIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
