package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.quaranix.bocconnect.engage.android.R;

public final class ActivityContactDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final FrameLayout feedsContainer;

    @NonNull
    public final Button chatButton;

    private ActivityContactDetailsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull FrameLayout feedsContainer,
            @NonNull Button chatButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.feedsContainer = feedsContainer;
        this.chatButton = chatButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.feeds_container;
            FrameLayout feedsContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedsContainer == null) {
                break missingId;
            }

            id = R.id.chat_button;
            Button chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            return new ActivityContactDetailsBinding((FrameLayout) rootView, toolbar, feedsContainer, chatButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
