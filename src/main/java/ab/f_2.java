package ab;

import app.helpers.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Field a is the width and b the height; c has both undefined.
 */
public final class f_2 {
    public static final f_2 c;
    public final n_2 b;
    public final n_2 a;

    static {
        b_2 undefinedDimension = b_2.b;
        c = new f_2(undefinedDimension, undefinedDimension);
    }

    /**
     * The first argument is the width, the second the height.
     */
    public f_2(n_2 dimension, n_2 dimension2) {
        this.a = dimension;
        this.b = dimension2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof f_2)) {
            return false;
        }
        f_2 size = (f_2) obj;
        return Intrinsics.areEqual(this.a, size.a) && Intrinsics.areEqual(this.b, size.b);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Width is weighted by 31, so swapped sizes hash differently: 10x20 gives 330, 20x10 gives
        // 630.
        return this.b.hashCode() + (this.a.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Size(width=" + this.a + ", height=" + this.b + ")";
    }
}
