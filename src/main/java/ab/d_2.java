package ab;

import pa.k_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always resolves to the size with both dimensions undefined; the argument is ignored.
 */
public final class d_2 implements g_2 {
    public final f_2 b;

    public d_2() {
        f_2 undefined = f_2.c;
        this.b = undefined;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Every instance holds the same size, so all instances compare equal.
        return this == obj || ((obj instanceof d_2) && Intrinsics.areEqual(this.b, ((d_2) obj).b));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.b.hashCode();
    }

    @Override // ab.g_2
    public final Object l(k_2 arg) {
        return this.b;
    }
}
