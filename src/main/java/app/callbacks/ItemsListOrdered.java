/*
 * Immutable content block that wraps a list of items, built like ItemsList but as a separate
 * class. The two therefore never compare equal, even when their lists are identical.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsListOrdered extends ContentBlock {
   public final List items;

   /**
    * Null is rejected. The caller's ArrayList is stored directly, so later changes to it show in
    * equals, hashCode and toString.
    */
   public ItemsListOrdered(ArrayList items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemsListOrdered)) {
         return false;
      } else if (!Intrinsics.areEqual(this.items, ((ItemsListOrdered)other).items)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.items.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ItemsListOrdered(items=");
      builder.append(this.items);
      builder.append(")");
      return builder.toString();
   }
}
