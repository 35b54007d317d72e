/*
 * Passes submitted text to a LinkClickListener as a link click, and does nothing when no listener
 * was given. Both type branches behave the same. A null string with a listener present fails the
 * not-null check before onLinkClick runs.
 */
package app.attachment;

import kotlin.jvm.internal.Intrinsics;
import links.LinkClickListener;
import textclick.TextSubmitListener;

public final class TextCallback implements TextSubmitListener {
    public final LinkClickListener target;
    public final int type;

    public TextCallback(LinkClickListener linkClickListener, int type) {
        this.type = type;
        this.target = linkClickListener;
    }

    @Override
    public final void onSubmit(String str) {
        switch (this.type) {
            case 0:
                LinkClickListener linkClickListener = this.target;
                if (linkClickListener != null) {
                    Intrinsics.checkNotNull(str);
                    linkClickListener.onLinkClick(str);
                    return;
                }
                return;
            default:
                LinkClickListener linkClickListener2 = this.target;
                if (linkClickListener2 != null) {
                    Intrinsics.checkNotNull(str);
                    linkClickListener2.onLinkClick(str);
                    return;
                }
                return;
        }
    }
}
