package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.globalsearch.GlobalSearchTranslations;

import com.google.android.material.chip.ChipGroup;
import com.quaranix.bocconnect.engage.android.R;

public final class FragmentGlobalSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final HorizontalScrollView filterScrollView;

    @NonNull
    public final ChipGroup searchTypeChipGroup;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final TextView suggestionsTitle;

    @NonNull
    public final TextView suggestionsHint;

    @NonNull
    public final ChipGroup suggestionsChipGroup;

    @NonNull
    public final View suggestionsDivider;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private GlobalSearchTranslations translations;

    private FragmentGlobalSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull LinearLayout content, @NonNull LinearLayout headerView, @NonNull EditText searchInput,
            @NonNull HorizontalScrollView filterScrollView, @NonNull ChipGroup searchTypeChipGroup,
            @NonNull LinearLayout infoContainer, @NonNull TextView infoText, @NonNull LinearLayout emptyStateLayout,
            @NonNull TextView suggestionsTitle, @NonNull TextView suggestionsHint,
            @NonNull ChipGroup suggestionsChipGroup, @NonNull View suggestionsDivider, @NonNull ProgressBar loadingView,
            @NonNull RecyclerView searchRecyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.headerView = headerView;
        this.searchInput = searchInput;
        this.filterScrollView = filterScrollView;
        this.searchTypeChipGroup = searchTypeChipGroup;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.emptyStateLayout = emptyStateLayout;
        this.suggestionsTitle = suggestionsTitle;
        this.suggestionsHint = suggestionsHint;
        this.suggestionsChipGroup = suggestionsChipGroup;
        this.suggestionsDivider = suggestionsDivider;
        this.loadingView = loadingView;
        this.searchRecyclerView = searchRecyclerView;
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

    @Nullable
    public GlobalSearchTranslations getTranslations() {
        return translations;
    }

    /**
     * Shows the texts delivered so far: the search hint and the labels of the suggestions.
     */
    public void setTranslations(@Nullable GlobalSearchTranslations translations) {
        this.translations = translations;
        if (translations == null) {
            return;
        }
        searchInput.setHint(translations.getGlobalSearchHint());
        suggestionsTitle.setText(translations.getGlobalSearchSuggestions());
        suggestionsHint.setText(translations.getGlobalSearchDidNotMatch());
    }

    @NonNull
    public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_global_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.filter_scroll_view;
            HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
            if (filterScrollView == null) {
                break missingId;
            }

            id = R.id.search_type_chip_group;
            ChipGroup searchTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeChipGroup == null) {
                break missingId;
            }

            id = R.id.info_container;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.empty_state_layout;
            LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.suggestions_title;
            TextView suggestionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsTitle == null) {
                break missingId;
            }

            id = R.id.suggestions_hint;
            TextView suggestionsHint = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsHint == null) {
                break missingId;
            }

            id = R.id.suggestions_chip_group;
            ChipGroup suggestionsChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsChipGroup == null) {
                break missingId;
            }

            id = R.id.suggestions_divider;
            View suggestionsDivider = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsDivider == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            return new FragmentGlobalSearchBinding((FrameLayout) rootView, (FrameLayout) rootView, content, headerView,
                    searchInput, filterScrollView, searchTypeChipGroup, infoContainer, infoText, emptyStateLayout,
                    suggestionsTitle, suggestionsHint, suggestionsChipGroup, suggestionsDivider, loadingView,
                    searchRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
