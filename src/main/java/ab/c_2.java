package ab;

import android.content.Context;
import android.util.DisplayMetrics;

import pa.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements g_2 {
    public final Context b;

    public c_2(Context context) {
        this.b = context;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Instances holding equal contexts are equal.
        return this == obj || ((obj instanceof c_2) && Intrinsics.areEqual(this.b, ((c_2) obj).b));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.b.hashCode();
    }

    // Resolves to a square whose side is the larger of the display's width and height.
    @Override // ab.g_2
    public final Object l(k_2 arg) {
        // Taking the larger side makes the square the same in either orientation, e.g. 1080x2400
        // gives 2400x2400.
        DisplayMetrics displayMetrics = this.b.getResources().getDisplayMetrics();
        a_2 pixelDimension = new a_2(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels));
        return new f_2(pixelDimension, pixelDimension);
    }
}
