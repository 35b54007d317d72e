/*
 * Animator listener that tints an image button by moving linearly from one HSV colour to another
 * on each frame. It writes the result into a caller-supplied array that is reused on every frame.
 */
package app.attachment;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageButton;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class TintAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float[] endHsv;
    public final float[] hsvResult;
    public final ImageView imageView;
    public final float[] startHsv;

    public TintAnimationListener(float[] hsvResult, float[] startHsv, float[] endHsv, ImageButton imageButton) {
        this.hsvResult = hsvResult;
        this.startHsv = startHsv;
        this.endHsv = endHsv;
        this.imageView = imageButton;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        float[] start = this.startHsv;
        float startHue = start[0];
        float[] end = this.endHsv;
        float hueDelta = end[0] - startHue;
        float[] result = this.hsvResult;
        // Hue is interpolated as a plain number, not around the colour wheel: from 350 to 10 the
        // midpoint is 180, not 0. All three arrays need at least three entries.
        result[0] = (valueAnimator.getAnimatedFraction() * hueDelta) + startHue;
        float startSaturation = start[1];
        result[1] = (valueAnimator.getAnimatedFraction() * (end[1] - startSaturation)) + startSaturation;
        float startValue = start[2];
        result[2] = (valueAnimator.getAnimatedFraction() * (end[2] - startValue)) + startValue;
        // HSVToColor produces a fully opaque colour, so the tint never fades through transparency.
        this.imageView.setImageTintList(ColorStateList.valueOf(Color.HSVToColor(result)));
    }
}
