package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class CommunitiesListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView communitiesActivityRecycler;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final TextView invitationsEmptyView;

    @NonNull
    public final TextView communitiesEmptyView;

    private CommunitiesListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView communitiesActivityRecycler,
            @NonNull LinearLayout emptyStateLayout, @NonNull TextView invitationsEmptyView,
            @NonNull TextView communitiesEmptyView) {
        this.rootView = rootView;
        this.communitiesActivityRecycler = communitiesActivityRecycler;
        this.emptyStateLayout = emptyStateLayout;
        this.invitationsEmptyView = invitationsEmptyView;
        this.communitiesEmptyView = communitiesEmptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunitiesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunitiesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.communities_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunitiesListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.communities_activity_recycler;
            RecyclerView communitiesActivityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (communitiesActivityRecycler == null) {
                break missingId;
            }

            id = R.id.empty_state_layout;
            LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.invitations_empty_view;
            TextView invitationsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (invitationsEmptyView == null) {
                break missingId;
            }

            id = R.id.communities_empty_view;
            TextView communitiesEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (communitiesEmptyView == null) {
                break missingId;
            }

            return new CommunitiesListBinding((FrameLayout) rootView, communitiesActivityRecycler, emptyStateLayout,
                    invitationsEmptyView, communitiesEmptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
