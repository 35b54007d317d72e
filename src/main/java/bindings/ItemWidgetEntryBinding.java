package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ItemWidgetEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView entryImage;

    @NonNull
    public final TextView entryTitle;

    @NonNull
    public final TextView entrySubtitle;

    private ItemWidgetEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView entryImage,
            @NonNull TextView entryTitle, @NonNull TextView entrySubtitle) {
        this.rootView = rootView;
        this.entryImage = entryImage;
        this.entryTitle = entryTitle;
        this.entrySubtitle = entrySubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widget_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetEntryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.entry_image;
            ImageView entryImage = ViewBindings.findChildViewById(rootView, id);
            if (entryImage == null) {
                break missingId;
            }

            id = R.id.entry_title;
            TextView entryTitle = ViewBindings.findChildViewById(rootView, id);
            if (entryTitle == null) {
                break missingId;
            }

            id = R.id.entry_subtitle;
            TextView entrySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (entrySubtitle == null) {
                break missingId;
            }

            return new ItemWidgetEntryBinding((LinearLayout) rootView, entryImage, entryTitle, entrySubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
