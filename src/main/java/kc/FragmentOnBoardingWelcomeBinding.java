package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;

public final class FragmentOnBoardingWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton registerButton;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private OnboardingViewModel viewModel;

    private FragmentOnBoardingWelcomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton loginButton,
            @NonNull MaterialButton registerButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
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
    }

    @Nullable
    public OnboardingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    public static FragmentOnBoardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnBoardingWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnBoardingWelcomeBinding bind(@NonNull View rootView) {
        int id = R.id.login_button;
        MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton != null) {
            id = R.id.register_button;
            MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton != null) {
                return new FragmentOnBoardingWelcomeBinding((LinearLayout) rootView, loginButton, registerButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
