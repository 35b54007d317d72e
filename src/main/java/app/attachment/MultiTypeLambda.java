/*
 * For types 0 to 9, checks the argument for null and returns Unit; for any other type, tests an
 * ImageSource for a missing URL. The argument's class follows the type: MenuItem for 0, 1, 3 and
 * 4, String for 2, 6, 8 and 9, MentionItem for 5 and 7, and ImageSource otherwise.
 */
package app.attachment;

import android.view.MenuItem;

import com.quaranix.messenger.android.io.persistence.data.ImageSource;
import com.quaranix.messenger.android.views.InputBox;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.MentionItem;

// One class for several small lambdas; the type value picks the body.
public final class MultiTypeLambda implements Function1 {

    public final int type;

    public MultiTypeLambda(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to its own expected class, so pairing a type with another class
        // throws ClassCastException before the null check.
        switch (type) {
            case 0:
                MenuItem menuItem = (MenuItem) obj;
                Intrinsics.checkNotNullParameter(menuItem, "<this>");
                return Unit.INSTANCE;
            case 1:
                MenuItem menuItem2 = (MenuItem) obj;
                Intrinsics.checkNotNullParameter(menuItem2, "<this>");
                return Unit.INSTANCE;
            case 2:
                String text = (String) obj;
                // The static fields read in several cases go into locals that are not used later,
                // so the result of each case does not depend on them.
                int defaultValue = InputBox.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(text, "it");
                return Unit.INSTANCE;
            case 3:
                MenuItem menuItem3 = (MenuItem) obj;
                Lazy actionHandler = ActionDefaults.INSTANCE;
                Intrinsics.checkNotNullParameter(menuItem3, "<this>");
                return Unit.INSTANCE;
            case 4:
                MenuItem menuItem4 = (MenuItem) obj;
                Lazy actionHandler2 = ActionDefaults.INSTANCE;
                Intrinsics.checkNotNullParameter(menuItem4, "<this>");
                return Unit.INSTANCE;
            case 5:
                MentionItem mention = (MentionItem) obj;
                int defaultStyle = TextMessageView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(mention, "it");
                return Unit.INSTANCE;
            case 6:
                String text2 = (String) obj;
                int defaultStyle2 = TextMessageView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(text2, "it");
                return Unit.INSTANCE;
            case 7:
                MentionItem mention2 = (MentionItem) obj;
                int defaultLimit = MessageConstants.DEFAULT_LIMIT;
                Intrinsics.checkNotNullParameter(mention2, "it");
                return Unit.INSTANCE;
            case 8:
                String text3 = (String) obj;
                int defaultLimit2 = MessageConstants.DEFAULT_LIMIT;
                Intrinsics.checkNotNullParameter(text3, "it");
                return Unit.INSTANCE;
            case 9:
                String text4 = (String) obj;
                Intrinsics.checkNotNullParameter(text4, "it");
                return Unit.INSTANCE;
            default:
                // Only this branch returns a Boolean instead of Unit, so callers of the default
                // type receive a yes-or-no answer.
                ImageSource source = (ImageSource) obj;
                Intrinsics.checkNotNullParameter(source, "it");
                String str = source.url;
                // A source whose url is null yields true, and any source with a non-empty url
                // yields false.
                return str == null || str.length() == 0;
        }
    }
}
