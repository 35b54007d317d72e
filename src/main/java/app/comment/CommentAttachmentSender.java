/*
 * Holds one Comment together with its Sender, which may be null, and its attachment list.
 * Equality, hashing and the string form are all based on these three values.
 */
package app.comment;

import app.observers.ElementAppender;

import com.quaranix.messenger.android.io.persistence.data.Comment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.Sender;

public final class CommentAttachmentSender {
   public final Comment comment;
   public final Sender sender;
   public final List attachments;

   /**
    * The comment and attachments arguments must be non-null, and checkNotNullParameter throws
    * otherwise. Sender may be null. The list is stored as passed, so later changes to it show
    * through this object.
    */
   public CommentAttachmentSender(Comment comment, Sender sender, ArrayList attachments) {
      Intrinsics.checkNotNullParameter(comment, "comment");
      Intrinsics.checkNotNullParameter(attachments, "attachments");
      this.comment = comment;
      this.sender = sender;
      this.attachments = attachments;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentAttachmentSender)) {
         return false;
      } else {
         CommentAttachmentSender that = (CommentAttachmentSender) other;
         // Fields are compared in the order comment, sender, attachments. Intrinsics.areEqual
         // treats two nulls as equal, so two holders with null senders can still match.
         if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sender, that.sender)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.attachments, that.attachments);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null sender contributes 0. For example, comment hash h, null sender and attachments hash
      // a give (h*31)*31 + a.
      int result = this.comment.hashCode() * 31;
      Sender sender = this.sender;
      result = (result + (sender == null ? 0 : sender.hashCode())) * 31;
      return this.attachments.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CommentAttachmentSender(comment=");
      builder.append(this.comment);
      builder.append(", sender=");
      builder.append(this.sender);
      builder.append(", attachments=");
      // The attachment list and the closing parenthesis are appended through ElementAppender, and
      // its return value is the resulting string.
      return ElementAppender.appendTo(builder, this.attachments, ")");
   }
}
