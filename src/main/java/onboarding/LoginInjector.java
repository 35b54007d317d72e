package onboarding;

import app.onboarding.LoginFragment;

/**
 * The component that fills LoginFragment's injected fields. LoginFragment casts the component it
 * is attached to to this type.
 */
public interface LoginInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
