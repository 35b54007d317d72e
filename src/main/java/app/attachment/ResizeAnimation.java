/*
 * Animates a view's layout height and width in a straight line from start sizes to end sizes,
 * writing the layout params on each frame and then requesting a layout. A dimension whose start
 * size is zero is never changed.
 */
package app.attachment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeAnimation extends Animation {
    public final int heightDelta;
    public final int startHeight;
    public final int startWidth;
    public final View view;
    public final int widthDelta;

    public ResizeAnimation(View view, int fromHeight, int toHeight, int fromWidth, int toWidth) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.startHeight = fromHeight;
        this.startWidth = fromWidth;
        // The deltas are signed, so shrinking gives a negative value.
        this.heightDelta = toHeight - fromHeight;
        this.widthDelta = toWidth - fromWidth;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.startHeight != 0) {
            if (this.heightDelta > 0) {
                // Example: growing from 100 to 300 at interpolatedTime 0.5 gives 100 + 200 × 0.5 =
                // 200.
                this.view.getLayoutParams().height = (int) ((this.heightDelta * interpolatedTime) + this.startHeight);
            } else {
                // Shrinking from 300 to 100 at 0.5 gives 300 − 200 × 0.5 = 200, and a zero delta
                // also lands here and keeps the start size.
                this.view.getLayoutParams().height = (int) (this.startHeight - (Math.abs(this.heightDelta) * interpolatedTime));
            }
        }
        if (this.startWidth != 0) {
            if (this.widthDelta > 0) {
                this.view.getLayoutParams().width = (int) ((this.widthDelta * interpolatedTime) + this.startWidth);
            } else {
                this.view.getLayoutParams().width = (int) (this.startWidth - (Math.abs(this.widthDelta) * interpolatedTime));
            }
        }
        // The new params take effect only once a layout pass runs, which this call requests.
        this.view.requestLayout();
    }
}
