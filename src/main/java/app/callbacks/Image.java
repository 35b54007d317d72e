/*
 * Content block for a picture, described by a source string and a caption. The constructor checks
 * neither, so both may be null. Equality and hash combine both fields.
 */
package app.callbacks;

import d0.a2_2;

import kotlin.jvm.internal.Intrinsics;

public final class Image extends ContentBlock {
   public final String caption;
   public final String source;

   public Image(String source, String caption) {
      this.source = source;
      this.caption = caption;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Image)) {
         return false;
      } else if (!Intrinsics.areEqual(this.source, ((Image)other).source)) {
         return false;
      } else if (!Intrinsics.areEqual(this.caption, ((Image)other).caption)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Nulls hash as 0, and the result is 31 times the source hash plus the caption hash. For
    * example, a null source with caption "a" gives 0 * 31 + 97 = 97.
    */
   public int hashCode() {
      String value = this.source;
      int captionHash = 0;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result *= 31;
      value = this.caption;
      if (value != null) {
         captionHash = value.hashCode();
      }

      return result + captionHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Image(source=");
      builder.append(this.source);
      builder.append(", caption=");
      return a2_2.p(builder, this.caption, ")");
   }
}
