package kc;

import android.content.Intent;
import android.provider.Settings;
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

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;
import com.quaranix.bocconnect.engage.android.R;
import databinding.SettingsSearchBinding;
import preferences.PreferenceDefaults;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SettingsSearchBinding pushNotifications;

    @NonNull
    public final SettingsSearchBinding security;

    @NonNull
    public final SettingsSearchBinding contentLanguage;

    @NonNull
    public final TextView feedbackHeader;

    @NonNull
    public final SettingsSearchBinding feedbackReminder;

    @NonNull
    public final View feedbackDivider;

    @NonNull
    public final SettingsSearchBinding sendFeedback;

    @NonNull
    public final SettingsSearchBinding licenses;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private SettingsViewModel viewModel;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull SettingsSearchBinding pushNotifications, @NonNull SettingsSearchBinding security,
            @NonNull SettingsSearchBinding contentLanguage, @NonNull TextView feedbackHeader,
            @NonNull SettingsSearchBinding feedbackReminder, @NonNull View feedbackDivider,
            @NonNull SettingsSearchBinding sendFeedback, @NonNull SettingsSearchBinding licenses) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pushNotifications = pushNotifications;
        this.security = security;
        this.contentLanguage = contentLanguage;
        this.feedbackHeader = feedbackHeader;
        this.feedbackReminder = feedbackReminder;
        this.feedbackDivider = feedbackDivider;
        this.sendFeedback = sendFeedback;
        this.licenses = licenses;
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

    /**
     * From here on the view model's texts are shown as they change.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null && viewModel != null) {
            viewModel.getTitle().observe(lifecycleOwner, text -> invalidateAll());
            viewModel.getPushNotificationsTitle().observe(lifecycleOwner, text -> invalidateAll());
            viewModel.getPushNotificationsSubtitle().observe(lifecycleOwner, text -> invalidateAll());
            viewModel.getPushDisabledMessage().observe(lifecycleOwner, text -> invalidateAll());
        }
    }

    @Nullable
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The push notifications row opens the app's notification settings in the system.
     */
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        pushNotifications.getRoot().setOnClickListener(view -> view.getContext().startActivity(
                new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, view.getContext().getPackageName())));
        invalidateAll();
    }

    /**
     * Shows the view model's texts again; the push row says when the system turned push off.
     */
    public void invalidateAll() {
        if (viewModel == null) {
            return;
        }
        toolbar.setTitle(viewModel.getTitle().getValue());
        pushNotifications.title.setText(viewModel.getPushNotificationsTitle().getValue());
        boolean pushActivated = viewModel.getSharedPrefsStorage().preferences
                .getBoolean("system_wide_push_activated", PreferenceDefaults.SYSTEM_WIDE_PUSH_ACTIVATED);
        pushNotifications.subtitle.setText(pushActivated
                ? viewModel.getPushNotificationsSubtitle().getValue()
                : viewModel.getPushDisabledMessage().getValue());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.push_notifications;
            View pushNotificationsView = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationsView == null) {
                break missingId;
            }
            SettingsSearchBinding pushNotifications = SettingsSearchBinding.bind(pushNotificationsView);

            id = R.id.security;
            View securityView = ViewBindings.findChildViewById(rootView, id);
            if (securityView == null) {
                break missingId;
            }
            SettingsSearchBinding security = SettingsSearchBinding.bind(securityView);

            id = R.id.content_language;
            View contentLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (contentLanguageView == null) {
                break missingId;
            }
            SettingsSearchBinding contentLanguage = SettingsSearchBinding.bind(contentLanguageView);

            id = R.id.feedback_header;
            TextView feedbackHeader = ViewBindings.findChildViewById(rootView, id);
            if (feedbackHeader == null) {
                break missingId;
            }

            id = R.id.feedback_reminder;
            View feedbackReminderView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackReminderView == null) {
                break missingId;
            }
            SettingsSearchBinding feedbackReminder = SettingsSearchBinding.bind(feedbackReminderView);

            id = R.id.feedback_divider;
            View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDivider == null) {
                break missingId;
            }

            id = R.id.send_feedback;
            View sendFeedbackView = ViewBindings.findChildViewById(rootView, id);
            if (sendFeedbackView == null) {
                break missingId;
            }
            SettingsSearchBinding sendFeedback = SettingsSearchBinding.bind(sendFeedbackView);

            id = R.id.licenses;
            View licensesView = ViewBindings.findChildViewById(rootView, id);
            if (licensesView == null) {
                break missingId;
            }
            SettingsSearchBinding licenses = SettingsSearchBinding.bind(licensesView);

            return new ActivitySettingsBinding((LinearLayout) rootView, toolbar, pushNotifications, security,
                    contentLanguage, feedbackHeader, feedbackReminder, feedbackDivider, sendFeedback, licenses);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
