/*
 * Adapts an Android Drawable to a Compose-style Painter that is also a RememberObserver. The
 * constructor stores the drawable's intrinsic dimensions, when both are non-negative, as a packed
 * size in state and sets matching bounds. Otherwise the size holds the unspecified marker.
 * onRemembered attaches a lazily built callback, shows the drawable and starts it if animatable.
 * onForgotten and onAbandoned reverse those steps. The apply methods forward alpha, colour filter
 * and layout direction to the drawable. onDraw resets its bounds before drawing onto the native
 * canvas.
 */
package app.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import a3.Painter;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;

import com.bumptech.glide.e_2;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

import m3.CallbackLambda;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import kotlin.math.MathKt;

import u2.Size;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

import kotlin.ranges.RangesKt;

import x2.DrawScope;

public final class DrawableWrapperPainter extends Painter implements RememberObserver {
    public final Drawable drawable;
    public final MutableState alpha = e_2.I(0);
    public final MutableState size;
    /**
     * Built from CallbackLambda with this painter, and first read in onRemembered, so no callback
     * object exists until the painter is remembered.
     */
    public final Lazy callback;

    public DrawableWrapperPainter(Drawable drawable) {
        long packedSize;
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        // Ensures MainThreadHandlers is initialised.
        Lazy mainHandler = MainThreadHandlers.mainHandler;
        // A negative result on either side, the Drawable convention for having no intrinsic size,
        // makes the whole size unspecified even if the other side is valid.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            // unspecified size
            packedSize = 9205357640488583168L;
        } else {
            // Example: a 24 by 48 drawable stores 24f and 48f packed together into one long.
            packedSize = AppUtils.packFloats(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.size = e_2.I(new Size(packedSize));
        this.callback = LazyKt.lazy(new CallbackLambda(this, 25));
        // Initial bounds are set only when both sides are known; otherwise the bounds stay as they
        // were until the first onDraw.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override // c2.RememberObserver
    public final void onAbandoned() {
        // Abandoned is treated the same as forgotten, so both paths leave the drawable stopped,
        // hidden and without a callback.
        onForgotten();
    }

    @Override // c2.RememberObserver
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // The callback is cleared last, so later invalidations from the drawable no longer reach
        // this painter.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override // c2.RememberObserver
    public final void onRemembered() {
        Drawable.Callback callback = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        // The callback is attached before setVisible(true, true) and start, so frames requested by
        // a restarting animation already reach it.
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override // a3.Painter
    public final boolean applyAlpha(float alpha) {
        // Maps 0..1 to 0..255 with rounding and clamping. For example, 0.5 gives round(127.5) =
        // 128, and 1.2 gives 306, clamped to 255. Returning true reports the alpha as applied by
        // the drawable.
        this.drawable.setAlpha(RangesKt.coerceIn(MathKt.roundToInt(alpha * 255), 0, 255));
        return true;
    }

    @Override // a3.Painter
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        // A null filter clears any filter previously set on the drawable.
        this.drawable.setColorFilter(colorFilter != null ? androidx.compose.ui.graphics.AndroidColorFilter_androidKt.asAndroidColorFilter(colorFilter) : null);
        return true;
    }

    @Override // a3.Painter
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Ordinal 0 maps to Android layout direction 0 (LTR) and ordinal 1 to 1 (RTL); any other
        // ordinal throws.
        int ordinal = layoutDirection.ordinal();
        Drawable drawable = this.drawable;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            drawable.setLayoutDirection(1);
            return;
        }
        drawable.setLayoutDirection(0);
    }

    @Override // a3.Painter
    public final long h() {
        return ((Size) this.size.getValue()).packedValue;
    }

    @Override // a3.Painter
    public final void onDraw(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        Canvas canvas = drawScope.d0().a();
        ((Number) this.alpha.getValue()).intValue();
        // Both values are rounded to whole pixels from drawScope.e(). They are applied as bounds
        // on every draw, replacing the intrinsic bounds set by the constructor.
        int width = MathKt.roundToInt(Size.d(drawScope.e()));
        int height = MathKt.roundToInt(Size.b(drawScope.e()));
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        // The save/restore pair in try/finally keeps canvas changes made by the drawable from
        // leaking into later drawing, even if draw throws.
        try {
            canvas.save();
            drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }
}
