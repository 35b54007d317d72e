package app.comment;

import android.database.Cursor;
import android.os.CancellationSignal;

import b7.t_2;

import com.quaranix.messenger.android.io.model.receive.AttachmentResponse;
import com.quaranix.messenger.android.io.model.receive.CommentResponse;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.Comment;

import converter.Converters;

import cr.d0_2;
import cr.e0_2;

import d9.g0_2;
import d9.m0_2;

import dao.AttachmentDao;
import dao.CommentDao;
import dao.LikeCountCallable;
import dao.SenderDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import m.d_2;

import model.Sender;

import repository.CommentRepository;

/**
 * Repository over the comment, sender and attachment DAOs, all taken from the one database passed
 * in.
 */
public final class CommentRepositoryImpl implements CommentRepository {
   public final SenderDao senderDao;
   public final CommentDao commentDao;
   public final AttachmentDao attachmentDao;
   public final CoyoMemoryDatabase database;

   public CommentRepositoryImpl(CoyoMemoryDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      this.senderDao = database.senderDao();
      this.commentDao = database.commentDao();
      this.attachmentDao = database.attachmentDao();
      this.database = database;
   }

   // Converts the responses and stores comments, senders and attachments in one transaction.
   public static void insertResponses(CommentRepositoryImpl repository, List commentResponses) {
      Intrinsics.checkNotNullParameter(commentResponses, "commentResponses");
      // Builds one Comment per response, in response order.
      ArrayList comments = new ArrayList(e0_2.collectionSizeOrDefault(commentResponses, 10));
      Iterator iterator = commentResponses.iterator();

      while (iterator.hasNext()) {
         comments.add(((CommentResponse) iterator.next()).toComment());
      }

      // Keyed by comment id in response order. A repeated id keeps only the last response's list.
      LinkedHashMap attachments = new LinkedHashMap();

      for (CommentResponse response : (List<CommentResponse>) commentResponses) {
         String id = response.getId();
         Iterable responseAttachments = response.getAttachments();
         List converted;
         // A null attachment list is stored as an empty list, so every response gets an entry.
         if (responseAttachments != null) {
            ArrayList list = new ArrayList(e0_2.collectionSizeOrDefault(responseAttachments, 10));

            for (AttachmentResponse attachment : (Iterable<AttachmentResponse>) responseAttachments) {
               // Each attachment is tied to the id of its own comment.
               list.add(attachment.toAttachment(response.getId(), attachment.getId()));
            }

            converted = list;
         } else {
            converted = d0_2.emptyList();
         }

         attachments.put(id, converted);
      }

      ArrayList senders = new ArrayList(e0_2.collectionSizeOrDefault(commentResponses, 10));
      Iterator authorIterator = commentResponses.iterator();

      while (authorIterator.hasNext()) {
         SenderItemResponse author = ((CommentResponse) authorIterator.next()).getAuthor();
         Sender sender;
         // A missing author, or one that converts to null, becomes Sender.EMPTY. This keeps
         // senders the same length as comments.
         if (author == null || (sender = author.toSender()) == null) {
            sender = Sender.EMPTY;
         }

         senders.add(sender);
      }

      // All three collections are built before the database is touched, so a conversion that
      // throws writes nothing.
      g0_2 db = repository.database;
      db.c();

      // r() runs only if every insert returns normally; m() runs in either case.
      try {
         insertAll(repository, comments, senders, attachments);
         db.r();
      } finally {
         db.m();
      }
   }

   public static void insertAll(CommentRepositoryImpl repository, ArrayList comments, ArrayList senders, LinkedHashMap attachments) {
      Intrinsics.checkNotNullParameter(comments, "comments");
      Intrinsics.checkNotNullParameter(senders, "senders");
      Intrinsics.checkNotNullParameter(attachments, "attachments");
      repository.senderDao.insertAll(senders);
      repository.commentDao.insertAll(comments);

      // Each attachment list is inserted by its own DAO call. insertResponses never stores a null
      // list.
      for (String commentId : (Set<String>) attachments.keySet()) {
         List list = (List) attachments.get(commentId);
         if (list != null) {
            repository.attachmentDao.insertAll(list);
         }
      }
   }

   @Override
   public final int updateLikeCount(String id, LikeCountResponse likes) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(likes, "likes");
      return this.commentDao.updateLikeCount(id, likes);
   }

   public final int deleteByTargetId(String targetId) {
      Intrinsics.checkNotNullParameter(targetId, "targetId");
      CommentDao dao = this.commentDao;
      g0_2 db = dao.db;
      db.b();
      d_2 sharedStatement = dao.deleteByTargetIdStatement;
      // The statement is taken from the DAO and handed back in the outer finally, even when p()
      // throws.
      j9.g_2 statement = sharedStatement.c();
      if (targetId == null) {
         statement.Y(1);
      } else {
         statement.l(1, targetId);
      }

      int deleted;
      try {
         db.c();
         try {
            deleted = statement.p();
            db.r();
         } finally {
            db.m();
         }
      } finally {
         sharedStatement.f(statement);
      }

      return deleted;
   }

   public final void deleteById(String commentId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      CommentDao dao = this.commentDao;
      g0_2 db = dao.db;
      db.b();
      d_2 sharedStatement = dao.deleteByIdStatement;
      j9.g_2 statement = sharedStatement.c();
      if (commentId == null) {
         statement.Y(1);
      } else {
         statement.l(1, commentId);
      }

      try {
         db.c();
         try {
            statement.p();
            db.r();
         } finally {
            db.m();
         }
      } finally {
         sharedStatement.f(statement);
      }
   }

   /**
    * Returns null when no row matches. Only the first row is read.
    */
   public final Comment findById(String commentId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      CommentDao dao = this.commentDao;
      Converters converters = dao.converters;
      TreeMap pool = m0_2.r0;
      m0_2 query = d9.l0_2.b(1, "SELECT * FROM comment WHERE id = ?");
      if (commentId == null) {
         query.Y(1);
      } else {
         query.l(1, commentId);
      }

      g0_2 db = dao.db;
      db.b();
      Cursor cursor = bh.g_2.W(db, query, false);
      Comment comment = null;

      try {
         int idIndex = t_2.I(cursor, "id");
         int targetIdIndex = t_2.I(cursor, "targetId");
         int targetTypeNameIndex = t_2.I(cursor, "targetTypeName");
         int senderIdIndex = t_2.I(cursor, "senderId");
         int createdIndex = t_2.I(cursor, "created");
         int modifiedIndex = t_2.I(cursor, "modified");
         int messageIndex = t_2.I(cursor, "message");
         int editedIndex = t_2.I(cursor, "edited");
         int removedIndex = t_2.I(cursor, "removed");
         int isReportedIndex = t_2.I(cursor, "isReported");
         int permissionsIndex = t_2.I(cursor, "permissions");
         int subCommentCountIndex = t_2.I(cursor, "subCommentCount");
         int likeCountIndex = t_2.I(cursor, "likeCountResponse");
         int subscriptionTokenIndex = t_2.I(cursor, "subscriptionToken");
         int parentIdIndex = t_2.I(cursor, "parentId");
         int subscribedIndex = t_2.I(cursor, "subscribedForNotifications");
         int translatedMessageIndex = t_2.I(cursor, "translatedMessage");
         int translationDisplayedIndex = t_2.I(cursor, "isTranslationDisplayed");
         int translatableIndex = t_2.I(cursor, "isTranslatable");
         if (cursor.moveToFirst()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String targetId = cursor.isNull(targetIdIndex) ? null : cursor.getString(targetIdIndex);
            String targetTypeName = cursor.isNull(targetTypeNameIndex) ? null : cursor.getString(targetTypeNameIndex);
            // valueOf throws IllegalArgumentException if the stored name matches no TargetTypeEnum
            // constant. It has to agree with the name() text that countByTarget binds.
            TargetTypeEnum targetType = targetTypeName != null ? TargetTypeEnum.valueOf(targetTypeName) : null;
            String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
            // created, modified, removed and the last three flags are read without an isNull
            // check, unlike the other columns.
            long created = cursor.getLong(createdIndex);
            long modified = cursor.getLong(modifiedIndex);
            String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
            Integer editedValue = cursor.isNull(editedIndex) ? null : Integer.valueOf(cursor.getInt(editedIndex));
            // Stored as an integer, so any non-zero value, for example 2, reads as true. SQL NULL
            // stays null instead of becoming false.
            Boolean edited = editedValue == null ? null : Boolean.valueOf(editedValue.intValue() != 0);
            boolean removed = cursor.getInt(removedIndex) != 0;
            Integer reportedValue = cursor.isNull(isReportedIndex) ? null : Integer.valueOf(cursor.getInt(isReportedIndex));
            Boolean isReported = reportedValue == null ? null : Boolean.valueOf(reportedValue.intValue() != 0);
            PermissionsResponse permissions = converters.toPermissions(
                  cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
            Integer subCommentCount = cursor.isNull(subCommentCountIndex) ? null : Integer.valueOf(cursor.getInt(subCommentCountIndex));
            LikeCountResponse likeCount = converters.toLikeCount(
                  cursor.isNull(likeCountIndex) ? null : cursor.getString(likeCountIndex));
            String subscriptionToken = cursor.isNull(subscriptionTokenIndex) ? null : cursor.getString(subscriptionTokenIndex);
            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
            boolean subscribedForNotifications = cursor.getInt(subscribedIndex) != 0;
            String translatedMessage = cursor.isNull(translatedMessageIndex) ? null : cursor.getString(translatedMessageIndex);
            boolean translationDisplayed = cursor.getInt(translationDisplayedIndex) != 0;
            boolean translatable = cursor.getInt(translatableIndex) != 0;
            comment = new Comment(id, targetId, targetType, senderId, created, modified, message, edited, removed, isReported,
                  permissions, subCommentCount, likeCount, subscriptionToken, parentId, subscribedForNotifications,
                  translatedMessage, translationDisplayed, translatable);
         }
      } finally {
         // The cursor is closed in finally, so a throwing valueOf or converter still releases it.
         cursor.close();
         query.j0();
      }

      return comment;
   }

   public final int countByTarget(String targetId, TargetTypeEnum targetType) {
      Intrinsics.checkNotNullParameter(targetId, "targetId");
      Intrinsics.checkNotNullParameter(targetType, "targetType");
      CommentDao dao = this.commentDao;
      TreeMap pool = m0_2.r0;
      m0_2 query = d9.l0_2.b(2, "SELECT COUNT(*) FROM comment WHERE targetId = ? AND targetTypeName = ?");
      if (targetId == null) {
         query.Y(1);
      } else {
         query.l(1, targetId);
      }

      Intrinsics.checkNotNullParameter(targetType, "targetTypeEnum");
      // The type is matched by its constant name, the same text findById parses with valueOf.
      String targetTypeName = targetType.name();
      if (targetTypeName == null) {
         query.Y(2);
      } else {
         query.l(2, targetTypeName);
      }

      g0_2 db = dao.db;
      db.b();
      Cursor cursor = bh.g_2.W(db, query, false);

      try {
         // COUNT(*) yields a row even with no matches. The 0 fallback applies only if no row comes
         // back at all.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.j0();
      }
   }

   /**
    * This follows the Kotlin suspend convention: it returns either the like count or the
    * suspension marker, and the result is delivered through continuation. Unlike the other
    * methods, id is not null-checked; a null id goes to Y(1).
    */
   public final Object getLikeCount(String id, Continuation continuation) {
      CommentDao dao = this.commentDao;
      TreeMap pool = m0_2.r0;
      m0_2 query = d9.l0_2.b(1, "SELECT likeCountResponse FROM comment WHERE id = ?");
      if (id == null) {
         query.Y(1);
      } else {
         query.l(1, id);
      }

      CancellationSignal signal = new CancellationSignal();
      LikeCountCallable callable = new LikeCountCallable(dao, query, 1);
      return hh.l_2.i(dao.db, false, signal, callable, continuation);
   }

   /**
    * insertResponses runs its own c()/r()/m() on the same database, so here that pair nests inside
    * an outer one.
    */
   public final void saveResponses(List comments) {
      g0_2 db = this.database;
      db.c();

      try {
         insertResponses(this, comments);
         db.r();
      } finally {
         db.m();
      }
   }

   public final void updateTranslatedMessage(String id, String messageTranslated) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(messageTranslated, "messageTranslated");
      CommentDao dao = this.commentDao;
      g0_2 db = dao.db;
      db.b();
      d_2 sharedStatement = dao.updateTranslatedMessageStatement;
      j9.g_2 statement = sharedStatement.c();
      if (messageTranslated == null) {
         statement.Y(1);
      } else {
         statement.l(1, messageTranslated);
      }

      if (id == null) {
         statement.Y(2);
      } else {
         statement.l(2, id);
      }

      try {
         db.c();
         try {
            statement.p();
            db.r();
         } finally {
            db.m();
         }
      } finally {
         sharedStatement.f(statement);
      }
   }

   public final void updateTranslationDisplayed(String id, boolean displayed) {
      Intrinsics.checkNotNullParameter(id, "id");
      CommentDao dao = this.commentDao;
      g0_2 db = dao.db;
      db.b();
      d_2 sharedStatement = dao.updateTranslationDisplayedStatement;
      j9.g_2 statement = sharedStatement.c();
      // Stored as 1 or 0, which findById reads back with != 0.
      statement.B(1, (long) (displayed ? 1 : 0));
      if (id == null) {
         statement.Y(2);
      } else {
         statement.l(2, id);
      }

      try {
         db.c();
         try {
            statement.p();
            db.r();
         } finally {
            db.m();
         }
      } finally {
         sharedStatement.f(statement);
      }
   }
}
