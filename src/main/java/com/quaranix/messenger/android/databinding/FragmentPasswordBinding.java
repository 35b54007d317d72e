package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel.PasswordFragmentUIModel;
import com.quaranix.messenger.android.views.PinView;

public final class FragmentPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout password;

    @NonNull
    public final TextInputLayout inputPassword;

    @NonNull
    public final PinView inputPin;

    @NonNull
    public final TextView passcodeError;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final TextView forgotPassword;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull LinearLayout password, @NonNull TextInputLayout inputPassword, @NonNull PinView inputPin,
            @NonNull TextView passcodeError, @NonNull TextView errorText, @NonNull MaterialButton submitBtn,
            @NonNull TextView forgotPassword) {
        this.rootView = rootView;
        this.title = title;
        this.password = password;
        this.inputPassword = inputPassword;
        this.inputPin = inputPin;
        this.passcodeError = passcodeError;
        this.errorText = errorText;
        this.submitBtn = submitBtn;
        this.forgotPassword = forgotPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    private PasswordFragmentUIModel uiModel;

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public PasswordFragmentUIModel getUiModel() {
        return uiModel;
    }

    /**
     * Shows the model's texts in the title, the submit button and the forgot-password link.
     */
    public void setUiModel(@Nullable PasswordFragmentUIModel uiModel) {
        this.uiModel = uiModel;
        if (uiModel != null) {
            title.setText(uiModel.getTitle());
            submitBtn.setText(uiModel.getSubmitButtonText());
            forgotPassword.setText(uiModel.getForgotPasswordText());
        }
    }

    /**
     * Redraws the whole screen, so it shows the values its views hold now.
     */
    public void invalidateAll() {
        rootView.invalidate();
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.password;
            LinearLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.input_password;
            TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) {
                break missingId;
            }

            id = R.id.input_pin;
            PinView inputPin = ViewBindings.findChildViewById(rootView, id);
            if (inputPin == null) {
                break missingId;
            }

            id = R.id.passcode_error;
            TextView passcodeError = ViewBindings.findChildViewById(rootView, id);
            if (passcodeError == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            return new FragmentPasswordBinding((LinearLayout) rootView, title, password, inputPassword, inputPin,
                    passcodeError, errorText, submitBtn, forgotPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
