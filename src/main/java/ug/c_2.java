package ug;

/**
 * Checks for the entries of a map under construction.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Throws when the key or the value of an entry is null, naming the entry.
     */
    public static void f(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
