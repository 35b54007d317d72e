package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;

public final class FragmentOnBoardingLoginBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView loginFragment;

    @NonNull
    public final LinearLayout defaultLoginContainer;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputLayout layoutLoginAccount;

    @NonNull
    public final TextInputEditText username;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final MaterialButton login;

    @NonNull
    public final MaterialButton forgot;

    @NonNull
    public final LinearLayout alternativeLoginContainer;

    @NonNull
    public final RecyclerView authProviderList;

    @NonNull
    public final MaterialButton passwordLoginButton;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private OnboardingViewModel viewModel;

    private FragmentOnBoardingLoginBinding(@NonNull ScrollView rootView, @NonNull ScrollView loginFragment,
            @NonNull LinearLayout defaultLoginContainer, @NonNull TextView errorText,
            @NonNull TextInputLayout layoutLoginAccount, @NonNull TextInputEditText username,
            @NonNull TextInputEditText password, @NonNull MaterialButton login, @NonNull MaterialButton forgot,
            @NonNull LinearLayout alternativeLoginContainer, @NonNull RecyclerView authProviderList,
            @NonNull MaterialButton passwordLoginButton) {
        this.rootView = rootView;
        this.loginFragment = loginFragment;
        this.defaultLoginContainer = defaultLoginContainer;
        this.errorText = errorText;
        this.layoutLoginAccount = layoutLoginAccount;
        this.username = username;
        this.password = password;
        this.login = login;
        this.forgot = forgot;
        this.alternativeLoginContainer = alternativeLoginContainer;
        this.authProviderList = authProviderList;
        this.passwordLoginButton = passwordLoginButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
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
        viewModel.getUserAccountHint().observe(lifecycleOwner, layoutLoginAccount::setHint);
        viewModel.getPasswordHint().observe(lifecycleOwner, password::setHint);
        viewModel.getSignInButtonText().observe(lifecycleOwner, login::setText);
        viewModel.getForgotPasswordButtonText().observe(lifecycleOwner, forgot::setText);
    }

    @NonNull
    public static FragmentOnBoardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnBoardingLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnBoardingLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.default_login_container;
            LinearLayout defaultLoginContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultLoginContainer == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.layout_login_account;
            TextInputLayout layoutLoginAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoginAccount == null) {
                break missingId;
            }

            id = R.id.username;
            TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.login;
            MaterialButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.forgot;
            MaterialButton forgot = ViewBindings.findChildViewById(rootView, id);
            if (forgot == null) {
                break missingId;
            }

            id = R.id.alternative_login_container;
            LinearLayout alternativeLoginContainer = ViewBindings.findChildViewById(rootView, id);
            if (alternativeLoginContainer == null) {
                break missingId;
            }

            id = R.id.auth_provider_list;
            RecyclerView authProviderList = ViewBindings.findChildViewById(rootView, id);
            if (authProviderList == null) {
                break missingId;
            }

            id = R.id.password_login_button;
            MaterialButton passwordLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (passwordLoginButton == null) {
                break missingId;
            }

            return new FragmentOnBoardingLoginBinding((ScrollView) rootView, (ScrollView) rootView,
                    defaultLoginContainer, errorText, layoutLoginAccount, username, password, login, forgot,
                    alternativeLoginContainer, authProviderList, passwordLoginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
