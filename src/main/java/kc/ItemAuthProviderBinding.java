package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;

public final class ItemAuthProviderBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    @NonNull
    public final MaterialButton button;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private String label;

    private boolean labelChanged;

    private ItemAuthProviderBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    /**
     * Like a data binding variable, the new label reaches the button on the next
     * {@link #executePendingBindings()}.
     */
    public void setLabel(@Nullable String label) {
        this.label = label;
        labelChanged = true;
    }

    public void executePendingBindings() {
        if (labelChanged) {
            labelChanged = false;
            button.setText(label);
        }
    }

    @NonNull
    public static ItemAuthProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auth_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthProviderBinding bind(@NonNull View rootView) {
        return new ItemAuthProviderBinding((MaterialButton) rootView, (MaterialButton) rootView);
    }
}
