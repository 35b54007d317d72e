package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.onboarding.MaterialTextInputEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;

public final class FragmentOnBoardingChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final MaterialTextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout repeatInputLayout;

    @NonNull
    public final TextInputEditText passwordRepeatInput;

    @NonNull
    public final TextInputEditText passwordConfirmInput;

    @NonNull
    public final MaterialButton submitButton;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private OnboardingViewModel viewModel;

    private FragmentOnBoardingChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull MaterialTextInputEditText passwordInput, @NonNull TextInputLayout repeatInputLayout,
            @NonNull TextInputEditText passwordRepeatInput, @NonNull TextInputEditText passwordConfirmInput,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.passwordInput = passwordInput;
        this.repeatInputLayout = repeatInputLayout;
        this.passwordRepeatInput = passwordRepeatInput;
        this.passwordConfirmInput = passwordConfirmInput;
        this.submitButton = submitButton;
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
        bindViewModel();
    }

    @Nullable
    public OnboardingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
        bindViewModel();
    }

    /**
     * The texts come from the view model's translations and follow them while the lifecycle owner is active.
     */
    private void bindViewModel() {
        if (viewModel == null || lifecycleOwner == null) {
            return;
        }
        viewModel.getNewPasswordTitle().observe(lifecycleOwner, passwordInput::setHint);
        viewModel.getConfirmPasswordTitle().observe(lifecycleOwner, passwordConfirmInput::setHint);
        viewModel.getChangePasswordButtonText().observe(lifecycleOwner, submitButton::setText);
    }

    @NonNull
    public static FragmentOnBoardingChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnBoardingChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnBoardingChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.password_input;
            MaterialTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.repeat_input_layout;
            TextInputLayout repeatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatInputLayout == null) {
                break missingId;
            }

            id = R.id.password_repeat_input;
            TextInputEditText passwordRepeatInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordRepeatInput == null) {
                break missingId;
            }

            id = R.id.password_confirm_input;
            TextInputEditText passwordConfirmInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmInput == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FragmentOnBoardingChangePasswordBinding((LinearLayout) rootView, backButton, passwordInput,
                    repeatInputLayout, passwordRepeatInput, passwordConfirmInput, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
