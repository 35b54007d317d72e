package rs;

/**
 * The step of a generated hashCode that adds one more String field: (hash of the value + hash)
 * times the multiplier.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static int hashCombine(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
