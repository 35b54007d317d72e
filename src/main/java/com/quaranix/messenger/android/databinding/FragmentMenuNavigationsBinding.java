package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentMenuNavigationsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ViewMenuProfileHeaderBinding profileHeader;

    @NonNull
    public final ItemMenuNavigationBinding pagesItem;

    @NonNull
    public final ItemMenuNavigationBinding communitiesItem;

    @NonNull
    public final ItemMenuNavigationBinding favoritesItem;

    @NonNull
    public final ItemMenuNavigationBinding eventsItem;

    @NonNull
    public final ItemMenuNavigationBinding supportItem;

    @NonNull
    public final ItemMenuNavigationBinding aboutItem;

    @NonNull
    public final ItemMenuNavigationBinding logoutItem;

    private FragmentMenuNavigationsBinding(@NonNull NestedScrollView rootView,
            @NonNull ViewMenuProfileHeaderBinding profileHeader, @NonNull ItemMenuNavigationBinding pagesItem,
            @NonNull ItemMenuNavigationBinding communitiesItem, @NonNull ItemMenuNavigationBinding favoritesItem,
            @NonNull ItemMenuNavigationBinding eventsItem, @NonNull ItemMenuNavigationBinding supportItem,
            @NonNull ItemMenuNavigationBinding aboutItem, @NonNull ItemMenuNavigationBinding logoutItem) {
        this.rootView = rootView;
        this.profileHeader = profileHeader;
        this.pagesItem = pagesItem;
        this.communitiesItem = communitiesItem;
        this.favoritesItem = favoritesItem;
        this.eventsItem = eventsItem;
        this.supportItem = supportItem;
        this.aboutItem = aboutItem;
        this.logoutItem = logoutItem;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuNavigationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuNavigationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_navigations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuNavigationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.profile_header;
            View profileHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (profileHeaderView == null) {
                break missingId;
            }
            ViewMenuProfileHeaderBinding profileHeader = ViewMenuProfileHeaderBinding.bind(profileHeaderView);

            id = R.id.pages_item;
            View pagesItemView = ViewBindings.findChildViewById(rootView, id);
            if (pagesItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding pagesItem = ItemMenuNavigationBinding.bind(pagesItemView);

            id = R.id.communities_item;
            View communitiesItemView = ViewBindings.findChildViewById(rootView, id);
            if (communitiesItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding communitiesItem = ItemMenuNavigationBinding.bind(communitiesItemView);

            id = R.id.favorites_item;
            View favoritesItemView = ViewBindings.findChildViewById(rootView, id);
            if (favoritesItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding favoritesItem = ItemMenuNavigationBinding.bind(favoritesItemView);

            id = R.id.events_item;
            View eventsItemView = ViewBindings.findChildViewById(rootView, id);
            if (eventsItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding eventsItem = ItemMenuNavigationBinding.bind(eventsItemView);

            id = R.id.support_item;
            View supportItemView = ViewBindings.findChildViewById(rootView, id);
            if (supportItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding supportItem = ItemMenuNavigationBinding.bind(supportItemView);

            id = R.id.about_item;
            View aboutItemView = ViewBindings.findChildViewById(rootView, id);
            if (aboutItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding aboutItem = ItemMenuNavigationBinding.bind(aboutItemView);

            id = R.id.logout_item;
            View logoutItemView = ViewBindings.findChildViewById(rootView, id);
            if (logoutItemView == null) {
                break missingId;
            }
            ItemMenuNavigationBinding logoutItem = ItemMenuNavigationBinding.bind(logoutItemView);

            return new FragmentMenuNavigationsBinding((NestedScrollView) rootView, profileHeader, pagesItem,
                    communitiesItem, favoritesItem, eventsItem, supportItem, aboutItem, logoutItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
