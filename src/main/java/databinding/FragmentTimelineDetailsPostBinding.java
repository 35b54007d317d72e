package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentTimelineDetailsPostBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ViewTimelineDetailsContentBinding content;

    @NonNull
    public final ViewSponsoredBinding sponsored;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentTimelineDetailsPostBinding(@NonNull NestedScrollView rootView,
            @NonNull ViewTimelineDetailsContentBinding content, @NonNull ViewSponsoredBinding sponsored) {
        this.rootView = rootView;
        this.content = content;
        this.sponsored = sponsored;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static FragmentTimelineDetailsPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimelineDetailsPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_timeline_details_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimelineDetailsPostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            ViewTimelineDetailsContentBinding content = ViewTimelineDetailsContentBinding.bind(contentView);

            id = R.id.sponsored;
            View sponsoredView = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredView == null) {
                break missingId;
            }
            ViewSponsoredBinding sponsored = ViewSponsoredBinding.bind(sponsoredView);

            return new FragmentTimelineDetailsPostBinding((NestedScrollView) rootView, content, sponsored);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
