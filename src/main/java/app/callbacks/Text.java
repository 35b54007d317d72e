/*
 * Content block that holds one non-null text string, with equality and hash taken from that string
 * alone. toString passes its prefix, the text and ")" to a2_2.p.
 */
package app.callbacks;

import d0.a2_2;

import kotlin.jvm.internal.Intrinsics;

public final class Text extends ContentBlock {
   public final String text;

   /**
    * Null text is rejected when the block is built.
    */
   public Text(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Text)) {
         return false;
      } else if (!Intrinsics.areEqual(this.text, ((Text)other).text)) {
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
      builder.append("Text(text=");
      return a2_2.p(builder, this.text, ")");
   }
}
