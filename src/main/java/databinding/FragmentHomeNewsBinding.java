package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentHomeNewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout newsSwipeRefresh;

    @NonNull
    public final RecyclerView newsFragmentRecycler;

    @NonNull
    public final ViewLoadingBinding progress;

    private FragmentHomeNewsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout newsSwipeRefresh,
            @NonNull RecyclerView newsFragmentRecycler, @NonNull ViewLoadingBinding progress) {
        this.rootView = rootView;
        this.newsSwipeRefresh = newsSwipeRefresh;
        this.newsFragmentRecycler = newsFragmentRecycler;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.news_swipe_refresh;
            SwipeRefreshLayout newsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (newsSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.news_fragment_recycler;
            RecyclerView newsFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (newsFragmentRecycler == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ViewLoadingBinding binding_progress = ViewLoadingBinding.bind(progress);

            return new FragmentHomeNewsBinding((FrameLayout) rootView, newsSwipeRefresh, newsFragmentRecycler, binding_progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
