package util;

/**
 * Small string and number helpers that the compiler split out of toString, hashCode and string
 * templates, shared by the classes that use the same shapes.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Appends two "value, name=" pairs of a toString.
     */
    public static void appendFields(StringBuilder builder, String value, String nextName, String nextValue,
            String followingName) {
        builder.append(value);
        builder.append(nextName);
        builder.append(nextValue);
        builder.append(followingName);
    }

    public static String appendLast(StringBuilder builder, String value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendValueAndClose(StringBuilder builder, String value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendFlagAndClose(StringBuilder builder, boolean flag, char close) {
        builder.append(flag);
        builder.append(close);
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * One step of a data class's hashCode: adds the flag's hash to the hash so far and multiplies.
     */
    public static int combineHash(boolean flag, int hash, int multiplier) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    /**
     * Moves value towards target by fraction: (target - value) * fraction + base.
     */
    public static float blend(float target, float value, float fraction, float base) {
        return (target - value) * fraction + base;
    }
}
