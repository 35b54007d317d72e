/*
 * Saves server comment responses into the Room database and reads, counts, updates and deletes
 * single comments. The response path runs insertResponses, then insertAll. Each CommentResponse is
 * turned into a Comment, a Sender (a placeholder when missing) and a list of attachments keyed by
 * comment id. All of these are written in one transaction. The single-row methods use the
 * CommentDao's shared statements or pooled queries directly. Each write is wrapped in its own
 * transaction, and the statement or query is always handed back in a finally block. getLikeCount
 * is the only coroutine-based read.
 */
package app.comment;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;

import com.quaranix.messenger.android.io.model.receive.AttachmentResponse;
import com.quaranix.messenger.android.io.model.receive.CommentResponse;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.Comment;

import converter.Converters;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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

import androidx.room.SharedSQLiteStatement;

import model.Sender;

import repository.CommentRepository;

public final class CommentRepositoryImpl implements CommentRepository {
   /**
    * All three DAOs are taken from the same database in the constructor, so writes through them
    * take part in that database's transactions.
    */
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
      // Only the response list is checked. The repository argument supplies the DAOs and the
      // database used for the transaction.
      Intrinsics.checkNotNullParameter(commentResponses, "commentResponses");
      // collectionSizeOrDefault presizes the list to the collection's size, or to 10 for a plain
      // iterable. The result holds one Comment per response, in response order.
      ArrayList comments = new ArrayList(CollectionsKt.collectionSizeOrDefault(commentResponses, 10));
      Iterator iterator = commentResponses.iterator();

      while (iterator.hasNext()) {
         comments.add(((CommentResponse) iterator.next()).toComment());
      }

      // Insertion order is kept, so attachments are later written in response order. If two
      // responses share an id, the later one's attachments replace the earlier entry.
      LinkedHashMap attachments = new LinkedHashMap();

      for (CommentResponse response : (List<CommentResponse>) commentResponses) {
         String id = response.getId();
         Iterable responseAttachments = response.getAttachments();
         List converted;
         // A response with no attachment list still gets an entry, an empty list, so every comment
         // id appears in the map.
         if (responseAttachments != null) {
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(responseAttachments, 10));

            for (AttachmentResponse attachment : (Iterable<AttachmentResponse>) responseAttachments) {
               // Each attachment is tied to its owning comment id and to its own id.
               list.add(attachment.toAttachment(response.getId(), attachment.getId()));
            }

            converted = list;
         } else {
            converted = CollectionsKt.emptyList();
         }

         attachments.put(id, converted);
      }

      ArrayList senders = new ArrayList(CollectionsKt.collectionSizeOrDefault(commentResponses, 10));
      Iterator authorIterator = commentResponses.iterator();

      while (authorIterator.hasNext()) {
         SenderItemResponse author = ((CommentResponse) authorIterator.next()).getAuthor();
         Sender sender;
         // If the author is missing, or toSender returns null, Sender.EMPTY is used instead. This
         // keeps exactly one sender per response.
         if (author == null || (sender = author.toSender()) == null) {
            sender = Sender.EMPTY;
         }

         senders.add(sender);
      }

      RoomDatabase db = repository.database;
      // If insertAll throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every sender, comment and attachment inserted so far.
      db.beginTransaction();

      try {
         insertAll(repository, comments, senders, attachments);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Writes senders first, then comments, then each comment's attachment list. It opens no
    * transaction of its own; insertResponses wraps it in one.
    */
   public static void insertAll(CommentRepositoryImpl repository, ArrayList comments, ArrayList senders, LinkedHashMap attachments) {
      Intrinsics.checkNotNullParameter(comments, "comments");
      Intrinsics.checkNotNullParameter(senders, "senders");
      Intrinsics.checkNotNullParameter(attachments, "attachments");
      repository.senderDao.insertAll(senders);
      repository.commentDao.insertAll(comments);

      for (String commentId : (Set<String>) attachments.keySet()) {
         List list = (List) attachments.get(commentId);
         // Null values are skipped. insertResponses never stores one, but the map type permits
         // them.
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

   /**
    * Deletes through the DAO's shared prepared statement bound to targetId. It returns the row
    * count reported by executeUpdateDelete, which is 0 when nothing matched.
    */
   public final int deleteByTargetId(String targetId) {
      Intrinsics.checkNotNullParameter(targetId, "targetId");
      CommentDao dao = this.commentDao;
      RoomDatabase db = dao.db;
      // This Room check fails if the blocking call is made while a coroutine-based transaction is
      // open, which guards against deadlocking against it.
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement sharedStatement = dao.deleteByTargetIdStatement;
      // The shared statement is compiled once and reused. The outer finally returns it even when
      // the begin, execute or end step throws, so the next caller can acquire it.
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      if (targetId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, targetId);
      }

      int deleted;
      try {
         // Beginning the transaction inside the try means a failure here still releases the
         // statement.
         db.beginTransaction();
         try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }

      return deleted;
   }

   /**
    * Same acquire, bind, execute and release pattern as deleteByTargetId, but the affected-row
    * count is discarded.
    */
   public final void deleteById(String commentId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      CommentDao dao = this.commentDao;
      RoomDatabase db = dao.db;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement sharedStatement = dao.deleteByIdStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      if (commentId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, commentId);
      }

      try {
         db.beginTransaction();
         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }
   }

   /**
    * Runs a pooled single-argument SELECT and maps the first row to a Comment. It returns null
    * when no row matches.
    */
   public final Comment findById(String commentId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      CommentDao dao = this.commentDao;
      Converters converters = dao.converters;
      TreeMap pool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM comment WHERE id = ?", 1);
      if (commentId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, commentId);
      }

      RoomDatabase db = dao.db;
      db.assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
      Comment comment = null;

      try {
         // Every column index is resolved before any row is read. getColumnIndexOrThrow throws if
         // a column is absent, so a schema mismatch fails even when the row would have been found.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int targetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
         int targetTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetTypeName");
         int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
         int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
         int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
         int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
         int editedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edited");
         int removedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
         int isReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
         int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
         int subCommentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCommentCount");
         int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCountResponse");
         int subscriptionTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
         int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
         int subscribedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
         int translatedMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedMessage");
         int translationDisplayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslationDisplayed");
         int translatableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslatable");
         // Only the first row is read. Any further matches are ignored.
         if (cursor.moveToFirst()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            String targetId = cursor.isNull(targetIdIndex) ? null : cursor.getString(targetIdIndex);
            String targetTypeName = cursor.isNull(targetTypeNameIndex) ? null : cursor.getString(targetTypeNameIndex);
            // The target type is stored by its enum name. valueOf throws IllegalArgumentException
            // for a stored name that is not a TargetTypeEnum constant.
            TargetTypeEnum targetType = targetTypeName != null ? TargetTypeEnum.valueOf(targetTypeName) : null;
            String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
            // created and modified are read without null checks, unlike the nullable text and
            // integer columns around them.
            long created = cursor.getLong(createdIndex);
            long modified = cursor.getLong(modifiedIndex);
            String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
            Integer editedValue = cursor.isNull(editedIndex) ? null : Integer.valueOf(cursor.getInt(editedIndex));
            // The stored integer becomes a nullable Boolean: NULL stays null, 0 becomes false, and
            // any other value becomes true (for example 2 gives true). isReported is read the same
            // way below.
            Boolean edited = editedValue == null ? null : Boolean.valueOf(editedValue.intValue() != 0);
            // removed, subscribedForNotifications and the two translation flags are read as plain
            // booleans, so any nonzero value counts as true.
            boolean removed = cursor.getInt(removedIndex) != 0;
            Integer reportedValue = cursor.isNull(isReportedIndex) ? null : Integer.valueOf(cursor.getInt(isReportedIndex));
            Boolean isReported = reportedValue == null ? null : Boolean.valueOf(reportedValue.intValue() != 0);
            // Permissions and like counts are stored as strings and rebuilt into objects by the
            // DAO's Converters. A NULL column is passed to the converter as null.
            PermissionsResponse permissions = converters.toPermissions(
                  cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
            Integer subCommentCount = cursor.isNull(subCommentCountIndex) ? null : Integer.valueOf(cursor.getInt(subCommentCountIndex));
            LikeCountResponse likeCount = converters.toLikeCountResponse(
                  cursor.isNull(likeCountIndex) ? null : cursor.getString(likeCountIndex));
            String subscriptionToken = cursor.isNull(subscriptionTokenIndex) ? null : cursor.getString(subscriptionTokenIndex);
            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
            boolean subscribedForNotifications = cursor.getInt(subscribedIndex) != 0;
            String translatedMessage = cursor.isNull(translatedMessageIndex) ? null : cursor.getString(translatedMessageIndex);
            boolean translationDisplayed = cursor.getInt(translationDisplayedIndex) != 0;
            boolean translatable = cursor.getInt(translatableIndex) != 0;
            // The nineteen values are passed positionally and must follow the order of Comment's
            // constructor parameters.
            comment = new Comment(id, targetId, targetType, senderId, created, modified, message, edited, removed, isReported,
                  permissions, subCommentCount, likeCount, subscriptionToken, parentId, subscribedForNotifications,
                  translatedMessage, translationDisplayed, translatable);
         }
      } finally {
         // The cursor is closed and the query returned to Room's pool even if mapping a column
         // throws.
         cursor.close();
         query.release();
      }

      return comment;
   }

   /**
    * Binds the target id and the enum's name(), the same form findById reads back from
    * targetTypeName. It returns the COUNT(*) value.
    */
   public final int countByTarget(String targetId, TargetTypeEnum targetType) {
      Intrinsics.checkNotNullParameter(targetId, "targetId");
      Intrinsics.checkNotNullParameter(targetType, "targetType");
      CommentDao dao = this.commentDao;
      TreeMap pool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM comment WHERE targetId = ? AND targetTypeName = ?", 2);
      if (targetId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, targetId);
      }

      Intrinsics.checkNotNullParameter(targetType, "targetTypeEnum");
      String targetTypeName = targetType.name();
      if (targetTypeName == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, targetTypeName);
      }

      RoomDatabase db = dao.db;
      db.assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);

      try {
         // COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Coroutine-style read: the result is either the like count or Room's suspension marker, with
    * the answer delivered later through the continuation. Unlike the other methods, id is not
    * null-checked here, and a null id is bound as NULL.
    */
   public final Object getLikeCount(String id, Continuation continuation) {
      CommentDao dao = this.commentDao;
      TreeMap pool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM comment WHERE id = ?", 1);
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      // A fresh CancellationSignal lets Room abort the running query if the calling coroutine is
      // cancelled.
      CancellationSignal signal = new CancellationSignal();
      LikeCountCallable callable = new LikeCountCallable(dao, query);
      // false means the query runs outside a transaction. The LikeCountCallable built from the DAO
      // and query is what Room executes.
      return androidx.room.CoroutinesRoom.execute(dao.db, false, signal, callable, continuation);
   }

   /**
    * Opens an outer transaction around insertResponses, which opens its own. On Android, if the
    * inner transaction ends without success, the whole outer transaction is rolled back.
    */
   public final void saveResponses(List comments) {
      RoomDatabase db = this.database;
      db.beginTransaction();

      try {
         insertResponses(this, comments);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * Both arguments must be non-null. The translated message is bound to the first placeholder and
    * the id to the second, so the shared statement's SQL must use that order.
    */
   public final void updateTranslatedMessage(String id, String messageTranslated) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(messageTranslated, "messageTranslated");
      CommentDao dao = this.commentDao;
      RoomDatabase db = dao.db;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement sharedStatement = dao.updateTranslatedMessageStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      if (messageTranslated == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, messageTranslated);
      }

      if (id == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, id);
      }

      try {
         db.beginTransaction();
         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }
   }

   public final void updateTranslationDisplayed(String id, boolean displayed) {
      Intrinsics.checkNotNullParameter(id, "id");
      CommentDao dao = this.commentDao;
      RoomDatabase db = dao.db;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement sharedStatement = dao.updateTranslationDisplayedStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      // The flag is stored as 1 or 0, matching findById, which reads any nonzero
      // isTranslationDisplayed value as true.
      statement.bindLong(1, (long) (displayed ? 1 : 0));
      if (id == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, id);
      }

      try {
         db.beginTransaction();
         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }
   }
}
