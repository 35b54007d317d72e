/*
 * Fills a two-line About item from a string: type 0 writes the title, and every other type writes
 * the subtitle. It is a Function1 returning Unit, so each line needs its own instance with its own
 * type.
 */
package about;

import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;

import databinding.AboutTwoLineItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class AboutTextSetter2 implements Function1 {
    public final int type;
    public final AboutTwoLineItemBinding binding;

    public AboutTextSetter2(AboutTwoLineItemBinding aboutTwoLineItemBinding, int i) {
        this.type = i;
        this.binding = aboutTwoLineItemBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        AboutTwoLineItemBinding aboutTwoLineItemBinding = this.binding;
        switch (i) {
            case 0:
                // Only a String or null is accepted; other objects throw ClassCastException. A
                // null value empties the title.
                String str = (String) obj;
                KProperty[] kPropertyArr = AboutActivity.bindingProperties;
                aboutTwoLineItemBinding.title.setText(str);
                return unit;
            default:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = AboutActivity.bindingProperties;
                aboutTwoLineItemBinding.subtitle.setText(str2);
                return unit;
        }
    }
}
