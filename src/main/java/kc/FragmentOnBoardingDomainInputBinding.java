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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;

public final class FragmentOnBoardingDomainInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextInputLayout domainTextInputLayout;

    @NonNull
    public final TextInputEditText domain;

    @NonNull
    public final TextInputEditText domainSuffix;

    @NonNull
    public final MaterialButton nextButton;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private OnboardingViewModel viewModel;

    private FragmentOnBoardingDomainInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull TextInputLayout domainTextInputLayout, @NonNull TextInputEditText domain,
            @NonNull TextInputEditText domainSuffix, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.domainTextInputLayout = domainTextInputLayout;
        this.domain = domain;
        this.domainSuffix = domainSuffix;
        this.nextButton = nextButton;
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
        viewModel.getYourDomainHint().observe(lifecycleOwner, domainTextInputLayout::setHint);
        viewModel.getContinueButtonText().observe(lifecycleOwner, nextButton::setText);
    }

    @NonNull
    public static FragmentOnBoardingDomainInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnBoardingDomainInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_domain_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnBoardingDomainInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.domain_text_input_layout;
            TextInputLayout domainTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (domainTextInputLayout == null) {
                break missingId;
            }

            id = R.id.domain;
            TextInputEditText domain = ViewBindings.findChildViewById(rootView, id);
            if (domain == null) {
                break missingId;
            }

            id = R.id.domain_suffix;
            TextInputEditText domainSuffix = ViewBindings.findChildViewById(rootView, id);
            if (domainSuffix == null) {
                break missingId;
            }

            id = R.id.next_button;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            return new FragmentOnBoardingDomainInputBinding((LinearLayout) rootView, backButton, domainTextInputLayout,
                    domain, domainSuffix, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
