package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;

public final class FragmentMeldaLioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyPlaceholder;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final MaterialButton start;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentMeldaLioBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull RecyclerView list, @NonNull TextView emptyPlaceholder, @NonNull FrameLayout progressContainer,
            @NonNull MaterialButton start) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.emptyPlaceholder = emptyPlaceholder;
        this.progressContainer = progressContainer;
        this.start = start;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static FragmentMeldaLioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeldaLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_documents_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeldaLioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.empty_placeholder;
            TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (emptyPlaceholder == null) {
                break missingId;
            }

            id = R.id.progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.start;
            MaterialButton start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            return new FragmentMeldaLioBinding((FrameLayout) rootView, (FrameLayout) rootView, list, emptyPlaceholder,
                    progressContainer, start);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
