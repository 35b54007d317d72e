/*
 * Handles the About screen's button clicks, with one class serving several buttons. The int given
 * at construction picks the action in onClick, and the activity supplies the navigator. Type 0
 * closes the screen, 1 opens the terms screen in view-only form, and 2 opens the privacy policy
 * link. Any other value opens the legal information link.
 */
package about;

import android.content.Intent;
import android.view.View;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import navigation.Navigator;

import strings.TranslationsStringProvider;

public final class AboutClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int type;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.type = i;
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = AboutActivity.bindingProperties;
                aboutActivity.finish();
                return;
            case 1:
                KProperty[] kPropertyArr2 = AboutActivity.bindingProperties;
                Navigator navigator = aboutActivity.getNavigator();
                navigator.getClass();
                Intent intent = new Intent(navigator.activity, AcceptTermsActivity.class);
                // The show_only_terms extra is set to true. SettingsActionHandler builds the same
                // intent for its terms row, so the two screens open the terms the same way.
                intent.putExtra("show_only_terms", true);
                navigator.start(intent);
                return;
            case 2:
                KProperty[] kPropertyArr3 = AboutActivity.bindingProperties;
                Navigator navigator2 = aboutActivity.getNavigator();
                Object[] objArr = new Object[0];
                // The privacy link is read from the translation string provider. The legal link
                // below comes from the activity's resources instead.
                navigator2.openUrl(((TranslationsStringProvider) navigator2.stringProvider).getString(R.string.privacy_policy_url, objArr));
                return;
            default:
                KProperty[] kPropertyArr4 = AboutActivity.bindingProperties;
                Navigator navigator3 = aboutActivity.getNavigator();
                String string = navigator3.activity.getString(R.string.legal_info_url);
                // If getString returns null, this check throws at once, so openUrl is never called
                // with null.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                navigator3.openUrl(string);
                return;
        }
    }
}
