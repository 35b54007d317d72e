package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class MediaWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView location;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout previewImages;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView viewItemsTitleText;

    @NonNull
    private final LiveText viewItemsTitle;

    private boolean pendingBindings;

    private MediaWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description,
            @NonNull ImageView locationIcon, @NonNull TextView location, @NonNull ComposeView composeView,
            @NonNull FrameLayout previewImages, @NonNull RecyclerView recycler, @NonNull TextView viewItemsTitleText) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.locationIcon = locationIcon;
        this.location = location;
        this.composeView = composeView;
        this.previewImages = previewImages;
        this.recycler = recycler;
        this.viewItemsTitleText = viewItemsTitleText;
        viewItemsTitle = new LiveText(viewItemsTitleText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LiveData<String> getViewItemsTitle() {
        return viewItemsTitle.get();
    }

    /**
     * Like generated data binding, the text shows on the next frame; without a lifecycle owner
     * it shows the value the LiveData holds then.
     */
    public void setViewItemsTitle(@Nullable LiveData<String> viewItemsTitle) {
        this.viewItemsTitle.set(viewItemsTitle);
        pendingBindings = true;
        rootView.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        if (!pendingBindings) {
            return;
        }
        pendingBindings = false;
        viewItemsTitle.bind(null);
    }

    @NonNull
    public static MediaWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.media_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.location_icon;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.preview_images;
            FrameLayout previewImages = ViewBindings.findChildViewById(rootView, id);
            if (previewImages == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.view_items_title_text;
            TextView viewItemsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (viewItemsTitleText == null) {
                break missingId;
            }

            return new MediaWidgetBinding((LinearLayout) rootView, title, description, locationIcon, location,
                    composeView, previewImages, recycler, viewItemsTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
