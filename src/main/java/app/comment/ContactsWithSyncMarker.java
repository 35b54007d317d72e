/*
 * Pairs a list of contacts with a SyncMarker. Equality, hashing and printing are based on both
 * values.
 */
package app.comment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sync.SyncMarker;

public final class ContactsWithSyncMarker {
   public final List contacts;
   public final SyncMarker marker;

   /**
    * Both arguments must be non-null, and checkNotNullParameter throws otherwise. The list is kept
    * as passed, not copied.
    */
   public ContactsWithSyncMarker(ArrayList contacts, SyncMarker marker) {
      Intrinsics.checkNotNullParameter(contacts, "contacts");
      Intrinsics.checkNotNullParameter(marker, "marker");
      this.contacts = contacts;
      this.marker = marker;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContactsWithSyncMarker)) {
         return false;
      } else {
         ContactsWithSyncMarker that = (ContactsWithSyncMarker) other;
         // Two instances are equal only when both the contact lists and the markers are equal.
         if (!Intrinsics.areEqual(this.contacts, that.contacts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.marker, that.marker)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Neither field can be null, so no null case is needed. For example, contacts hash c and
      // marker hash m give c*31 + m.
      int result = this.contacts.hashCode() * 31;
      return this.marker.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "ContactsWithSyncMarker(contacts=" + this.contacts + ", marker=" + this.marker + ")";
   }
}
