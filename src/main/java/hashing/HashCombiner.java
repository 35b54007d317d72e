package hashing;

/**
 * The step of a generated hashCode that adds one more field's hash: (value + hash) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (value + hash) * multiplier;
    }
}
