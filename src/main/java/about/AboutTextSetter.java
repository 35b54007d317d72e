/*
 * Sets the text of an About list item from a string, as a Function1 callback that returns Unit.
 * Every type value, 0 through 4 and any other, takes the same path: the argument is cast to String
 * and put into the binding's text view. The type therefore tells instances apart but does not
 * change what they do.
 */
package about;

import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;

import databinding.AboutItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class AboutTextSetter implements Function1 {
    public final int type;
    public final AboutItemBinding binding;

    public AboutTextSetter(AboutItemBinding aboutItemBinding, int i) {
        this.type = i;
        this.binding = aboutItemBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        AboutItemBinding aboutItemBinding = this.binding;
        switch (i) {
            case 0:
                // Only a String or null is accepted; any other object throws ClassCastException
                // here. A null value leaves the text view empty.
                String str = (String) obj;
                KProperty[] kPropertyArr = AboutActivity.bindingProperties;
                aboutItemBinding.text.setText(str);
                return unit;
            case 1:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = AboutActivity.bindingProperties;
                aboutItemBinding.text.setText(str2);
                return unit;
            case 2:
                String str3 = (String) obj;
                KProperty[] kPropertyArr3 = AboutActivity.bindingProperties;
                aboutItemBinding.text.setText(str3);
                return unit;
            case 3:
                String str4 = (String) obj;
                KProperty[] kPropertyArr4 = AboutActivity.bindingProperties;
                aboutItemBinding.text.setText(str4);
                return unit;
            default:
                String str5 = (String) obj;
                KProperty[] kPropertyArr5 = AboutActivity.bindingProperties;
                aboutItemBinding.text.setText(str5);
                return unit;
        }
    }
}
