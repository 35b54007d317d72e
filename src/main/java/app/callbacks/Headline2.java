/*
 * Immutable content block that carries one non-null headline string, exposed through TextBlock.
 * Equality, hash and text form are based only on that string.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class Headline2 extends ContentBlock implements TextBlock {
   public final String text;

   public Headline2(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
   }

   @Override
   public String getText() {
      return this.text;
   }

   /**
    * A Headline or Headline3 with the same text never equals this, because the check requires the
    * exact Headline2 class.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Headline2)) {
         return false;
      } else if (!Intrinsics.areEqual(this.text, ((Headline2)other).text)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.text.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Headline2(text=");
      builder.append(this.text);
      builder.append(")");
      return builder.toString();
   }
}
