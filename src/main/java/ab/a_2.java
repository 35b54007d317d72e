package ab;

import app.helpers.n_2;

public final class a_2 extends n_2 {
    // Size in pixels; always positive.
    public final int b;

    /**
     * Throws IllegalArgumentException for zero or negative sizes, so every instance holds at least
     * one pixel.
     */
    public a_2(int i) {
        this.b = i;
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof a_2) && this.b == ((a_2) obj).b);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal pixel sizes give equal hashes.
        return this.b;
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.b);
    }
}
