package kc;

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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.bocconnect.engage.android.R;

public final class ViewAboutRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView operationView;

    @NonNull
    public final SwitchMaterial switchButton;

    @NonNull
    public final ImageView arrow;

    private ViewAboutRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContainer,
            @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull TextView operationView,
            @NonNull SwitchMaterial switchButton, @NonNull ImageView arrow) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.operationView = operationView;
        this.switchButton = switchButton;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAboutRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAboutRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_about_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAboutRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.description_text_view;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.operation_view;
            TextView operationView = ViewBindings.findChildViewById(rootView, id);
            if (operationView == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            return new ViewAboutRowBinding((LinearLayout) rootView, (LinearLayout) rootView, titleTextView,
                    descriptionTextView, operationView, switchButton, arrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
