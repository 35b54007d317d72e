package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class PagesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView pageSubscriptionRecyclerView;

    @NonNull
    public final ProgressBar progressView;

    private PagesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView pageSubscriptionRecyclerView,
            @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.pageSubscriptionRecyclerView = pageSubscriptionRecyclerView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.page_subscription_recycler_view;
            RecyclerView pageSubscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pageSubscriptionRecyclerView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            return new PagesBinding((FrameLayout) rootView, pageSubscriptionRecyclerView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
