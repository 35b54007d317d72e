/*
 * Creates objects for the language screen on demand. Type 0 returns a vertical
 * LinearLayoutManager, and any other type returns a LanguageAdapter that starts with an empty
 * list.
 */
package settings;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaranix.messenger.android.feature.settings.LanguageActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LanguageListFactory implements Function0 {
    // Selects which object this instance creates.
    public final int type;
    public final LanguageActivity activity;

    public LanguageListFactory(LanguageActivity languageActivity, int i) {
        this.type = i;
        this.activity = languageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // 1 selects vertical orientation, and false keeps the first item at the top.
                return new LinearLayoutManager(this.activity, 1, false);
            default:
                // changeSelection keeps an empty list empty, so rows appear only after the
                // languages field is given a new list.
                return new LanguageAdapter(CollectionsKt.emptyList(), this.activity);
        }
    }
}
