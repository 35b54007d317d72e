package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;
import databinding.ViewAvatarBinding;

public final class ViewMenuProfileHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final View coverPlaceholder;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ViewAvatarBinding avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton profileButton;

    private ViewMenuProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout coverContainer,
            @NonNull View coverPlaceholder, @NonNull ImageView coverImage, @NonNull ViewAvatarBinding avatar,
            @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull MaterialButton profileButton) {
        this.rootView = rootView;
        this.coverContainer = coverContainer;
        this.coverPlaceholder = coverPlaceholder;
        this.coverImage = coverImage;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.profileButton = profileButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMenuProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMenuProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_menu_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMenuProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cover_container;
            FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.cover_placeholder;
            View coverPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (coverPlaceholder == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.avatar;
            View avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            ViewAvatarBinding avatar = ViewAvatarBinding.bind(avatarView);

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.profile_button;
            MaterialButton profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) {
                break missingId;
            }

            return new ViewMenuProfileHeaderBinding((LinearLayout) rootView, coverContainer, coverPlaceholder,
                    coverImage, avatar, nameText, subtitleText, profileButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
