package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;

public final class ActivityPageSubscriptionDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final View coverColorBg;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView sourceColorBg;

    @NonNull
    public final ImageView sourceIcon;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final ImageView sourceIconCopy;

    @NonNull
    public final TextView subscribeLabel;

    @NonNull
    public final MaterialButton subscribeButton;

    @NonNull
    public final MaterialButton subscribeToSourceButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityPageSubscriptionDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View coverColorBg,
            @NonNull ImageView coverImage, @NonNull TextView sourceColorBg, @NonNull ImageView sourceIcon,
            @NonNull MaterialToolbar toolbar, @NonNull MotionLayout motionLayout, @NonNull ImageView sourceIconCopy,
            @NonNull TextView subscribeLabel, @NonNull MaterialButton subscribeButton,
            @NonNull MaterialButton subscribeToSourceButton, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coverColorBg = coverColorBg;
        this.coverImage = coverImage;
        this.sourceColorBg = sourceColorBg;
        this.sourceIcon = sourceIcon;
        this.toolbar = toolbar;
        this.motionLayout = motionLayout;
        this.sourceIconCopy = sourceIconCopy;
        this.subscribeLabel = subscribeLabel;
        this.subscribeButton = subscribeButton;
        this.subscribeToSourceButton = subscribeToSourceButton;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPageSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPageSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_page_subscription_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPageSubscriptionDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.cover_color_bg;
            View coverColorBg = ViewBindings.findChildViewById(rootView, id);
            if (coverColorBg == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.source_color_bg;
            TextView sourceColorBg = ViewBindings.findChildViewById(rootView, id);
            if (sourceColorBg == null) {
                break missingId;
            }

            id = R.id.source_icon;
            ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.source_icon_copy;
            ImageView sourceIconCopy = ViewBindings.findChildViewById(rootView, id);
            if (sourceIconCopy == null) {
                break missingId;
            }

            id = R.id.subscribe_label;
            TextView subscribeLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLabel == null) {
                break missingId;
            }

            id = R.id.subscribe_button;
            MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.subscribe_to_source_button;
            MaterialButton subscribeToSourceButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeToSourceButton == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityPageSubscriptionDetailBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
                    coverColorBg, coverImage, sourceColorBg, sourceIcon, toolbar, motionLayout, sourceIconCopy,
                    subscribeLabel, subscribeButton, subscribeToSourceButton, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
