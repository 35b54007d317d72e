package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ActivityManageGroupChannelContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contactSearch;

    @NonNull
    public final RecyclerView contactList;

    @NonNull
    public final Button addMembersButton;

    private ActivityManageGroupChannelContactsBinding(@NonNull LinearLayout rootView, @NonNull EditText contactSearch,
            @NonNull RecyclerView contactList, @NonNull Button addMembersButton) {
        this.rootView = rootView;
        this.contactSearch = contactSearch;
        this.contactList = contactList;
        this.addMembersButton = addMembersButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageGroupChannelContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageGroupChannelContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_manage_group_channel_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageGroupChannelContactsBinding bind(@NonNull View rootView) {
        int id = R.id.contact_search;
        missingId: {
            EditText contactSearch = ViewBindings.findChildViewById(rootView, id);
            if (contactSearch == null) {
                break missingId;
            }
            id = R.id.contact_list;
            RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
            if (contactList == null) {
                break missingId;
            }
            id = R.id.add_members_button;
            Button addMembersButton = ViewBindings.findChildViewById(rootView, id);
            if (addMembersButton == null) {
                break missingId;
            }
            return new ActivityManageGroupChannelContactsBinding((LinearLayout) rootView, contactSearch, contactList,
                    addMembersButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
