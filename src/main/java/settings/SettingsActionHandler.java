/*
 * Function1 callback for the settings screen, where the type picks one of two jobs. Type 0
 * receives a SettingsRow and, by its ordinal, shows or dismisses the loading dialog and opens the
 * chosen destination. The destinations are onboarding in a fresh task, the legal and privacy
 * links, the terms, the open-source licenses, a feedback email chooser and the language screen.
 * Any other type receives a Boolean and, when it is not null, wires the push-notification row: its
 * texts come from view-model values, and a click opens the system notification settings. Both
 * paths return Unit.
 */
package settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.feature.settings.LanguageActivity;
import com.quaranix.messenger.android.feature.settings.SettingsActivity;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import databinding.SettingsSearchBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import navigation.Navigator;

import app.globalsearch.GlobalSearchBinder;

import strings.TranslationsStringProvider;

import text.SpannableHelper;

import ui.FunctionObserver;

import app.attachment.ViewUtils;

public final class SettingsActionHandler implements Function1 {
    // Selects which action this instance performs.
    public final int type;
    public final SettingsActivity activity;

    public SettingsActionHandler(SettingsActivity settingsActivity, int i) {
        this.type = i;
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                // A value of another class throws ClassCastException here, and a null is rejected
                // by the check below.
                SettingsRow settingsRow = (SettingsRow) obj;
                KProperty[] kPropertyArr = SettingsActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(settingsRow, "it");
                // Handles the selected settings row.
                switch (settingsRow.ordinal()) {
                    case 0:
                        // Ordinal 1 is the only branch that shows the dialog. Ordinals 0 and 2
                        // through 7 dismiss it, and 8 leaves it as it is.
                        settingsActivity.getLoadingDialog().dismiss();
                        break;
                    case 1:
                        settingsActivity.getLoadingDialog().show();
                        break;
                    case 2:
                        settingsActivity.getLoadingDialog().dismiss();
                        Navigator navigator = settingsActivity.getNavigator();
                        navigator.getClass();
                        Intent intent = new Intent(navigator.activity, OnBoardingActivity.class);
                        // 268468224 is FLAG_ACTIVITY_NEW_TASK (268435456) plus
                        // FLAG_ACTIVITY_CLEAR_TASK (32768). Onboarding therefore starts in a new
                        // task and clears the existing back stack.
                        intent.setFlags(268468224);
                        navigator.start(intent);
                        break;
                    case 3:
                        settingsActivity.getLoadingDialog().dismiss();
                        Navigator navigator2 = settingsActivity.getNavigator();
                        String string = navigator2.activity.getString(R.string.legal_info_url);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        navigator2.openUrl(string);
                        break;
                    case 4:
                        settingsActivity.getLoadingDialog().dismiss();
                        Navigator navigator3 = settingsActivity.getNavigator();
                        navigator3.getClass();
                        Intent intent2 = new Intent(navigator3.activity, AcceptTermsActivity.class);
                        intent2.putExtra("show_only_terms", true);
                        navigator3.start(intent2);
                        break;
                    case 5:
                        settingsActivity.getLoadingDialog().dismiss();
                        Navigator navigator4 = settingsActivity.getNavigator();
                        Object[] objArr = new Object[0];
                        // As on the About screen, the privacy link comes from the translation
                        // string provider, while the legal link above comes from the activity's
                        // resources.
                        navigator4.openUrl(((TranslationsStringProvider) navigator4.stringProvider).getString(R.string.privacy_policy_url, objArr));
                        break;
                    case 6:
                        settingsActivity.getLoadingDialog().dismiss();
                        Navigator navigator5 = settingsActivity.getNavigator();
                        navigator5.getClass();
                        navigator5.start(new Intent(navigator5.activity, OssLicensesMenuActivity.class));
                        break;
                    case 7:
                        settingsActivity.getLoadingDialog().dismiss();
                        Navigator navigator6 = settingsActivity.getNavigator();
                        navigator6.getClass();
                        // SENDTO combined with the mailto: data set below aims the intent at apps
                        // that handle mailto links.
                        Intent intent3 = new Intent("android.intent.action.SENDTO");
                        Activity hostActivity = navigator6.activity;
                        String string2 = hostActivity.getString(R.string.feedback_email);
                        // A null resource string falls back to a fixed value, so the EMAIL extra
                        // always holds one non-null entry.
                        String email = string2 == null ? "feedback@company.example" : string2;
                        intent3.setType("text/plain");
                        intent3.setData(Uri.parse("mailto:"));
                        intent3.putExtra("android.intent.extra.EMAIL", new String[]{email});
                        Resources resources = hostActivity.getResources();
                        String body = null;
                        // The subject formats feedback_subject with the app name. When the
                        // activity has no Resources, the extra is put as null.
                        intent3.putExtra("android.intent.extra.SUBJECT",
                                resources != null
                                ? resources.getString(R.string.feedback_subject,
                                hostActivity.getString(R.string.app_name)) : null);
                        Resources resources2 = hostActivity.getResources();
                        if (resources2 != null) {
                            // The seven format arguments are, in order: manufacturer, model,
                            // Android release, the app name or an empty string, two fixed
                            // literals, and the app info details. feedback_body must expect them
                            // in this order.
                            Object[] objArr2 = new Object[7];
                            objArr2[0] = Build.MANUFACTURER;
                            objArr2[1] = Build.MODEL;
                            objArr2[2] = Build.VERSION.RELEASE;
                            String string3 = hostActivity.getString(R.string.app_name);
                            objArr2[3] = string3 == null ? "" : string3;
                            objArr2[4] = "6.38.2";
                            objArr2[5] = 2090884869;
                            objArr2[6] = navigator6.appInfo.getDetails();
                            body = resources2.getString(R.string.feedback_body, objArr2);
                        }
                        // body stays null when the activity has no Resources, and the TEXT extra
                        // is then put as null.
                        intent3.putExtra("android.intent.extra.TEXT", body);
                        // The chooser is started on the activity directly, not through
                        // navigator.start as in the other branches.
                        hostActivity.startActivity(Intent.createChooser(intent3, hostActivity.getString(R.string.shared_choose_app)));
                        break;
                    case 8:
                        // Unlike every other row except 1, opening the language screen leaves the
                        // loading dialog untouched.
                        Navigator navigator7 = settingsActivity.getNavigator();
                        navigator7.getClass();
                        navigator7.start(new Intent(navigator7.activity, LanguageActivity.class));
                        break;
                    default:
                        // Ordinals above 8 reach this line and throw, so a new SettingsRow
                        // constant needs its own case here.
                        throw new NoWhenBranchMatchedException();
                }
                SpannableHelper spannableHelper = ViewUtils.spannableHelper;
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                KProperty[] kPropertyArr2 = SettingsActivity.bindingProperties;
                // A null value is ignored, and the push row stays unwired.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    SettingsSearchBinding settingsSearchBinding = settingsActivity.getBinding().pushNotifications;
                    // Title and subtitle go to SettingsTextSetter types 0 and 1, which fill the
                    // row's title and subtitle views. The disabled message goes to a
                    // GlobalSearchBinder given the Boolean's value. Each is handed to f with the
                    // activity as its first argument.
                    settingsActivity.getViewModel().pushNotificationsTitle.f(settingsActivity, new FunctionObserver(13, new SettingsTextSetter(settingsSearchBinding, 0)));
                    settingsActivity.getViewModel().pushNotificationsSubtitle.f(settingsActivity, new FunctionObserver(13, new SettingsTextSetter(settingsSearchBinding, 1)));
                    settingsActivity.getViewModel().pushDisabledMessage.f(settingsActivity, new FunctionObserver(13, new GlobalSearchBinder(booleanValue, 1, settingsSearchBinding)));
                    // SettingsClickListener type 1 opens the system notification settings for this
                    // app.
                    settingsActivity.getBinding().pushNotifications.root.setOnClickListener(new SettingsClickListener(settingsActivity, 1));
                }
                return unit;
        }
    }
}
