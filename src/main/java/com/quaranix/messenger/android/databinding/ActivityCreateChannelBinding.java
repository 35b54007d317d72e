package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ActivityCreateChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contactSearch;

    @NonNull
    public final TextView createGroupRow;

    @NonNull
    public final RecyclerView contactList;

    @NonNull
    public final Button continueButton;

    private ActivityCreateChannelBinding(@NonNull LinearLayout rootView, @NonNull EditText contactSearch,
            @NonNull TextView createGroupRow, @NonNull RecyclerView contactList, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.contactSearch = contactSearch;
        this.createGroupRow = createGroupRow;
        this.contactList = contactList;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateChannelBinding bind(@NonNull View rootView) {
        int id = R.id.contact_search;
        missingId: {
            EditText contactSearch = ViewBindings.findChildViewById(rootView, id);
            if (contactSearch == null) {
                break missingId;
            }
            id = R.id.create_group_row;
            TextView createGroupRow = ViewBindings.findChildViewById(rootView, id);
            if (createGroupRow == null) {
                break missingId;
            }
            id = R.id.contact_list;
            RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
            if (contactList == null) {
                break missingId;
            }
            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            return new ActivityCreateChannelBinding((LinearLayout) rootView, contactSearch, createGroupRow, contactList,
                    continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
