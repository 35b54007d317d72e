/*
 * Immutable content block that wraps a list of items, with equality, hash and text form taken from
 * the list. An ItemsListOrdered with the same items is never equal to it.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsList extends ContentBlock {
   public final List items;

   /**
    * Null is rejected, and the given ArrayList is kept by reference, not copied.
    */
   public ItemsList(ArrayList items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemsList)) {
         return false;
      } else if (!Intrinsics.areEqual(this.items, ((ItemsList)other).items)) {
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
      builder.append("ItemsList(items=");
      builder.append(this.items);
      builder.append(")");
      return builder.toString();
   }
}
