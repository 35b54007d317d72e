package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class SingleFileWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contactContainer;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileInfo;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileOrigin;

    @NonNull
    public final TextView noContactText;

    @NonNull
    private final LiveText notFoundText;

    private SingleFileWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactContainer,
            @NonNull ImageView fileIcon, @NonNull TextView fileInfo, @NonNull TextView fileName,
            @NonNull TextView fileOrigin, @NonNull TextView noContactText) {
        this.rootView = rootView;
        this.contactContainer = contactContainer;
        this.fileIcon = fileIcon;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
        this.fileOrigin = fileOrigin;
        this.noContactText = noContactText;
        notFoundText = new LiveText(noContactText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LiveData<String> getNotFoundText() {
        return notFoundText.get();
    }

    /**
     * Shows the text in the no-contact view, the one shown when the file is missing.
     */
    public void setNotFoundText(@Nullable LiveData<String> notFoundText) {
        this.notFoundText.set(notFoundText);
        this.notFoundText.bind(null);
    }

    @NonNull
    public static SingleFileWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleFileWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_file_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleFileWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_container;
            LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactContainer == null) {
                break missingId;
            }

            id = R.id.file_icon;
            ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_info;
            TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
            if (fileInfo == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_origin;
            TextView fileOrigin = ViewBindings.findChildViewById(rootView, id);
            if (fileOrigin == null) {
                break missingId;
            }

            id = R.id.no_contact_text;
            TextView noContactText = ViewBindings.findChildViewById(rootView, id);
            if (noContactText == null) {
                break missingId;
            }

            return new SingleFileWidgetBinding((LinearLayout) rootView, contactContainer, fileIcon, fileInfo, fileName,
                    fileOrigin, noContactText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
