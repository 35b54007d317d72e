package ab;

import app.helpers.n_2;

public final class b_2 extends n_2 {
    /**
     * Shared singleton; equality is by identity, so compare against this instance.
     */
    public static final b_2 b = new b_2();

    @Override // java.lang.Object
    public final String toString() {
        return "Dimension.Undefined";
    }
}
