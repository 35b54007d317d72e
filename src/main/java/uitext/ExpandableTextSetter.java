/*
 * Applies a spanned text to a TextView in collapsed or expanded form. It then schedules a
 * LineCountCheck that records, in the state held by stateHolder, whether the text runs past three
 * lines.
 */
package uitext;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class ExpandableTextSetter implements Function1 {
    public final Spanned text;
    public final boolean collapsed;
    public final Ref.ObjectRef stateHolder;

    public ExpandableTextSetter(SpannableStringBuilder text, boolean collapsed, Ref.ObjectRef stateHolder) {
        this.text = text;
        this.collapsed = collapsed;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setText(this.text);
        boolean z = this.collapsed;
        // Collapsed text is capped at three lines with a trailing ellipsis. Expanded text has no
        // ellipsis and Integer.MAX_VALUE lines, which lifts the limit. The three matches the
        // threshold in LineCountCheck.
        textView.setEllipsize(z ? TextUtils.TruncateAt.END : null);
        textView.setMaxLines(z ? 3 : Integer.MAX_VALUE);
        // The line count is only known after layout, so it is checked on the next frame.
        textView.post(new LineCountCheck(textView, this.stateHolder, 0));
        return Unit.INSTANCE;
    }
}
