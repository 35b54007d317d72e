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

public final class SearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView searchResultAvatar;

    @NonNull
    public final TextView searchResultAvatarInitials;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private SearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchResultAvatar,
            @NonNull TextView searchResultAvatarInitials, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.searchResultAvatar = searchResultAvatar;
        this.searchResultAvatarInitials = searchResultAvatarInitials;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_result_avatar;
            ImageView searchResultAvatar = ViewBindings.findChildViewById(rootView, id);
            if (searchResultAvatar == null) {
                break missingId;
            }

            id = R.id.search_result_avatar_initials;
            TextView searchResultAvatarInitials = ViewBindings.findChildViewById(rootView, id);
            if (searchResultAvatarInitials == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new SearchResultBinding((LinearLayout) rootView, searchResultAvatar, searchResultAvatarInitials,
                    title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
