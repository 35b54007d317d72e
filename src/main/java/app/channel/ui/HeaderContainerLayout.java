/*
 * Plain LinearLayout subclass with no added behavior, used as the vertical container that stacks
 * the channel's header rows.
 */
package app.channel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class HeaderContainerLayout extends LinearLayout {
    public HeaderContainerLayout(Context context) {
        super(context);
    }

    public HeaderContainerLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
