/*
 * Adapts a Function1 callback whose argument depends on type. Type 0 expects a MenuItem, sets the
 * search layout as its action view and then passes it on. Any other type expects a String and
 * passes it on unchanged. Both paths return Unit whatever the callback returned.
 */
package app.attachment;

import android.view.MenuItem;

import com.quaranix.bocconnect.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemActionLambda implements Function1 {

    public final int type;
    public final Function1 action;

    public MenuItemActionLambda(int type, Function1 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                MenuItem item = (MenuItem) obj;
                Intrinsics.checkNotNullParameter(item, "$this$item");
                item.setActionView(R.layout.view_search);
                this.action.invoke(item);
                return Unit.INSTANCE;
            default:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.action.invoke(it);
                return Unit.INSTANCE;
        }
    }
}
