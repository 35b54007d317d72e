package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notificationsTitle;

    @NonNull
    public final RecyclerView notificationsList;

    @NonNull
    public final TextView notificationsEmpty;

    @NonNull
    public final ProgressBar progressView;

    private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView notificationsTitle,
            @NonNull RecyclerView notificationsList, @NonNull TextView notificationsEmpty,
            @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.notificationsTitle = notificationsTitle;
        this.notificationsList = notificationsList;
        this.notificationsEmpty = notificationsEmpty;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notifications_title;
            TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationsTitle == null) {
                break missingId;
            }

            id = R.id.notifications_list;
            RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
            if (notificationsList == null) {
                break missingId;
            }

            id = R.id.notifications_empty;
            TextView notificationsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (notificationsEmpty == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            return new FragmentNotificationsBinding((LinearLayout) rootView, notificationsTitle, notificationsList,
                    notificationsEmpty, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
