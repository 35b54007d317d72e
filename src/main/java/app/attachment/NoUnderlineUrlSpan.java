/*
 * URL span that keeps URLSpan's link colour and click handling but turns off underlining.
 */
package app.attachment;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

public final class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String str) {
        super(str);
    }

    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "drawState");
        // The parent call turns underlining on, so it must run before the override; in the other
        // order the underline would stay.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
