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

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.bocconnect.engage.android.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewAboutRowBinding termsContainer;

    @NonNull
    public final ViewAboutRowBinding privacyContainer;

    @NonNull
    public final ViewAboutRowBinding legalContainer;

    @NonNull
    public final ViewAboutRowBinding firebaseCrashlyticsContainer;

    @NonNull
    public final ViewAboutRowBinding domainContainer;

    @NonNull
    public final ViewAboutRowBinding mobileVersionContainer;

    @NonNull
    public final ViewAboutRowBinding serverVersionContainer;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull ViewAboutRowBinding termsContainer, @NonNull ViewAboutRowBinding privacyContainer,
            @NonNull ViewAboutRowBinding legalContainer, @NonNull ViewAboutRowBinding firebaseCrashlyticsContainer,
            @NonNull ViewAboutRowBinding domainContainer, @NonNull ViewAboutRowBinding mobileVersionContainer,
            @NonNull ViewAboutRowBinding serverVersionContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.termsContainer = termsContainer;
        this.privacyContainer = privacyContainer;
        this.legalContainer = legalContainer;
        this.firebaseCrashlyticsContainer = firebaseCrashlyticsContainer;
        this.domainContainer = domainContainer;
        this.mobileVersionContainer = mobileVersionContainer;
        this.serverVersionContainer = serverVersionContainer;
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

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.terms_container;
            View termsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (termsContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding termsContainer = ViewAboutRowBinding.bind(termsContainerView);

            id = R.id.privacy_container;
            View privacyContainerView = ViewBindings.findChildViewById(rootView, id);
            if (privacyContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding privacyContainer = ViewAboutRowBinding.bind(privacyContainerView);

            id = R.id.legal_container;
            View legalContainerView = ViewBindings.findChildViewById(rootView, id);
            if (legalContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding legalContainer = ViewAboutRowBinding.bind(legalContainerView);

            id = R.id.firebase_crashlytics_container;
            View firebaseCrashlyticsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (firebaseCrashlyticsContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding firebaseCrashlyticsContainer = ViewAboutRowBinding.bind(firebaseCrashlyticsContainerView);

            id = R.id.domain_container;
            View domainContainerView = ViewBindings.findChildViewById(rootView, id);
            if (domainContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding domainContainer = ViewAboutRowBinding.bind(domainContainerView);

            id = R.id.mobile_version_container;
            View mobileVersionContainerView = ViewBindings.findChildViewById(rootView, id);
            if (mobileVersionContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding mobileVersionContainer = ViewAboutRowBinding.bind(mobileVersionContainerView);

            id = R.id.server_version_container;
            View serverVersionContainerView = ViewBindings.findChildViewById(rootView, id);
            if (serverVersionContainerView == null) {
                break missingId;
            }
            ViewAboutRowBinding serverVersionContainer = ViewAboutRowBinding.bind(serverVersionContainerView);

            return new ActivityAboutBinding((LinearLayout) rootView, toolbar, termsContainer, privacyContainer,
                    legalContainer, firebaseCrashlyticsContainer, domainContainer, mobileVersionContainer,
                    serverVersionContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
