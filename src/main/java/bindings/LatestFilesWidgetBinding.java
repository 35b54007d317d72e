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

public final class LatestFilesWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerViewSupportingEmptyState list;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyTextView;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @NonNull
    private final LiveText title;

    @NonNull
    private final LiveText emptyText;

    private boolean pendingBindings;

    private LatestFilesWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer,
            @NonNull TextView titleText, @NonNull RecyclerViewSupportingEmptyState list, @NonNull LinearLayout emptyContainer,
            @NonNull TextView emptyTextView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.emptyTextView = emptyTextView;
        title = new LiveText(titleText);
        emptyText = new LiveText(emptyTextView);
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
    public LiveData<String> getEmptyText() {
        return emptyText.get();
    }

    public void setEmptyText(@Nullable LiveData<String> emptyText) {
        this.emptyText.set(emptyText);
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
        emptyText.bind(lifecycleOwner);
    }

    @NonNull
    public static LatestFilesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LatestFilesWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.latest_files_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LatestFilesWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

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

            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_text_view;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            return new LatestFilesWidgetBinding((LinearLayout) rootView, titleContainer, titleText, list,
                    emptyContainer, emptyTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
