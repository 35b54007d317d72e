package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ActivityChannelGroupDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button rename;

    @NonNull
    public final LinearLayout members;

    @NonNull
    public final Button addMembers;

    @NonNull
    public final Button leave;

    private ActivityChannelGroupDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button rename,
            @NonNull LinearLayout members, @NonNull Button addMembers, @NonNull Button leave) {
        this.rootView = rootView;
        this.title = title;
        this.rename = rename;
        this.members = members;
        this.addMembers = addMembers;
        this.leave = leave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChannelGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChannelGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_channel_group_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChannelGroupDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.rename;
            Button rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            id = R.id.members;
            LinearLayout members = ViewBindings.findChildViewById(rootView, id);
            if (members == null) {
                break missingId;
            }

            id = R.id.add_members;
            Button addMembers = ViewBindings.findChildViewById(rootView, id);
            if (addMembers == null) {
                break missingId;
            }

            id = R.id.leave;
            Button leave = ViewBindings.findChildViewById(rootView, id);
            if (leave == null) {
                break missingId;
            }

            return new ActivityChannelGroupDetailsBinding((LinearLayout) rootView, title, rename, members, addMembers, leave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
