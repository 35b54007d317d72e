package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.apps.documents.MeldaLioViewModel;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;

import meldalio.FileItem;

public final class FragmentMeldaLioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerViewSupportingEmptyState list;

    @NonNull
    public final TextView emptyPlaceholder;

    @NonNull
    public final ProgressBar progressContainer;

    @NonNull
    public final MaterialButton start;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private MeldaLioViewModel viewModel;

    private FragmentMeldaLioBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull RecyclerViewSupportingEmptyState list, @NonNull TextView emptyPlaceholder, @NonNull ProgressBar progressContainer,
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
        bindFiles();
    }

    @Nullable
    public MeldaLioViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable MeldaLioViewModel viewModel) {
        this.viewModel = viewModel;
        bindFiles();
    }

    /**
     * Once both are set, the view model's files go to the list's adapter, and the list shows them or its
     * empty placeholder after each.
     */
    @SuppressWarnings("unchecked")
    private void bindFiles() {
        if (viewModel == null || lifecycleOwner == null) {
            return;
        }
        viewModel.getFiles().observe(lifecycleOwner, files -> {
            PagedListAdapter<FileItem, ?> adapter = (PagedListAdapter<FileItem, ?>) list.getAdapter();
            adapter.submitList((PagedList<FileItem>) files, list::refreshStateView);
        });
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
            RecyclerViewSupportingEmptyState list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.empty_placeholder;
            TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (emptyPlaceholder == null) {
                break missingId;
            }

            id = R.id.progress_container;
            ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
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
