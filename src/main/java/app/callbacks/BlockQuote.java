/*
 * Immutable content block that holds a list of quoted items. It is compared, hashed and printed by
 * that list alone, so two instances are equal when their lists are equal element by element.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BlockQuote extends ContentBlock {
   public final List quotedItems;

   /**
    * Null is rejected. The caller's ArrayList is stored as is, so changing it later changes equals
    * and hashCode.
    */
   public BlockQuote(ArrayList quotedItems) {
      Intrinsics.checkNotNullParameter(quotedItems, "quotedItems");
      this.quotedItems = quotedItems;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BlockQuote)) {
         return false;
      } else if (!Intrinsics.areEqual(this.quotedItems, ((BlockQuote)other).quotedItems)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.quotedItems.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BlockQuote(quotedItems=");
      builder.append(this.quotedItems);
      builder.append(")");
      return builder.toString();
   }
}
