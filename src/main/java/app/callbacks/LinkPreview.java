/*
 * Content block that holds one non-null url. Two previews are equal exactly when their url strings
 * are equal, and the hash is the url's hash.
 */
package app.callbacks;

import d0.a2_2;

import kotlin.jvm.internal.Intrinsics;

public final class LinkPreview extends ContentBlock {
   public final String url;

   public LinkPreview(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinkPreview)) {
         return false;
      } else if (!Intrinsics.areEqual(this.url, ((LinkPreview)other).url)) {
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
      builder.append("LinkPreview(url=");
      // The builder with its prefix, the url and the closing parenthesis are passed to a2_2.p,
      // whose result is returned.
      return a2_2.p(builder, this.url, ")");
   }
}
