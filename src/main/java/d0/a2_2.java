package d0;

/**
 * The last steps of a generated toString: appends the last value and the closing text.
 */
public final class a2_2 {
   private a2_2() {
   }

   public static String p(StringBuilder builder, String value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }
}
