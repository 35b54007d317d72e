package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentChannelListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout channelListRefresh;

    @NonNull
    public final RecyclerView channelList;

    @NonNull
    public final Button createChannelButton;

    private FragmentChannelListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout channelListRefresh,
            @NonNull RecyclerView channelList, @NonNull Button createChannelButton) {
        this.rootView = rootView;
        this.channelListRefresh = channelListRefresh;
        this.channelList = channelList;
        this.createChannelButton = createChannelButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_channel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelListBinding bind(@NonNull View rootView) {
        int id = R.id.channel_list_refresh;
        missingId: {
            SwipeRefreshLayout channelListRefresh = ViewBindings.findChildViewById(rootView, id);
            if (channelListRefresh == null) {
                break missingId;
            }
            id = R.id.channel_list;
            RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }
            id = R.id.create_channel_button;
            Button createChannelButton = ViewBindings.findChildViewById(rootView, id);
            if (createChannelButton == null) {
                break missingId;
            }
            return new FragmentChannelListBinding((FrameLayout) rootView, channelListRefresh, channelList,
                    createChannelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
