/*
 * Runnable that, once the TextView has a layout, writes into the MutableState held by stateHolder
 * whether the text takes more than three lines; both kinds do the same work.
 */
package uitext;

import android.text.Layout;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

public final class LineCountCheck implements Runnable {
    public final int kind;
    public final TextView textView;
    public final Ref.ObjectRef stateHolder;

    public LineCountCheck(TextView textView, Ref.ObjectRef stateHolder, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean lineCountOver = false;

        Ref.ObjectRef stateHolder = this.stateHolder;
        TextView textView = this.textView;
        switch (kind) {
            case 0:
                {
                    // getLayout is null until the view has been laid out, and in that case the
                    // state is left unchanged.
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        MutableState state = (MutableState) stateHolder.element;
                        // For example, 4 lines sets true and exactly 3 sets false.
                        // stateHolder.element must already hold a MutableState, or the cast
                        // throws.
                        lineCountOver = layout.getLineCount() > 3;
                        state.setValue(lineCountOver);
                        break;
                    }
                    break;
                }
            default:
                {
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        MutableState state = (MutableState) stateHolder.element;
                        lineCountOver = layout.getLineCount() > 3;
                        state.setValue(lineCountOver);
                    }
                    break;
                }
        }
    }
}
