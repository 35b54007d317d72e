/*
 * Content block that holds one non-null video url. Equality and hash use only that url, and a
 * Video never equals a LinkPreview with the same url.
 */
package app.callbacks;

import d0.a2_2;

import kotlin.jvm.internal.Intrinsics;

public final class Video extends ContentBlock {
   public final String url;

   /**
    * A null url is rejected at construction.
    */
   public Video(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Video)) {
         return false;
      } else if (!Intrinsics.areEqual(this.url, ((Video)other).url)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.url.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Video(url=");
      return a2_2.p(builder, this.url, ")");
   }
}
