package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class DownloadsWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerViewSupportingEmptyState list;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView emptyTitleText;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @NonNull
    private final LiveText title;

    @NonNull
    private final LiveText emptyTitle;

    private boolean pendingBindings;

    private DownloadsWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull RecyclerViewSupportingEmptyState list, @NonNull LinearLayout emptyView, @NonNull TextView emptyTitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.list = list;
        this.emptyView = emptyView;
        this.emptyTitleText = emptyTitleText;
        title = new LiveText(titleText);
        emptyTitle = new LiveText(emptyTitleText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        pendingBindings = true;
    }

    @Nullable
    public LiveData<String> getTitle() {
        return title.get();
    }

    public void setTitle(@Nullable LiveData<String> title) {
        this.title.set(title);
        pendingBindings = true;
    }

    @Nullable
    public LiveData<String> getEmptyTitle() {
        return emptyTitle.get();
    }

    public void setEmptyTitle(@Nullable LiveData<String> emptyTitle) {
        this.emptyTitle.set(emptyTitle);
        pendingBindings = true;
    }

    /**
     * Shows the current text values and, with a lifecycle owner set, keeps following them.
     */
    public void executePendingBindings() {
        if (!pendingBindings) {
            return;
        }
        pendingBindings = false;
        title.bind(lifecycleOwner);
        emptyTitle.bind(lifecycleOwner);
    }

    @NonNull
    public static DownloadsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.downloads_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadsWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerViewSupportingEmptyState list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.empty_title_text;
            TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleText == null) {
                break missingId;
            }

            return new DownloadsWidgetBinding((LinearLayout) rootView, titleText, list, emptyView, emptyTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
