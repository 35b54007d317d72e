/*
 * Stores timeline items from server responses in a Room database and reads, pages and updates them
 * afterwards. saveTimeline turns each response into an item and adds its story target,
 * translatable flag, bookmark and confirmation state. It also stores a screen state per response,
 * then hands the items and their attachments to writeItems inside one transaction. writeItems can
 * give the items new internal ids below the table's current minimum before inserting them. The
 * remaining methods each bind one shared DAO statement and run it in its own transaction, or hand
 * a query to Room's coroutine execution; getTimelineItems builds paged data sources.
 */
package app.comment;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.messenger.android.io.model.receive.AttachmentResponse;
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse;
import com.quaranix.messenger.android.io.model.receive.Language;
import com.quaranix.messenger.android.io.model.receive.LanguageMapping;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;

import converter.Converters;

import dao.AttachmentDao;
import dao.PermissionsDao;
import dao.TimelineDao;
import dao.TimelineQueryCallable;
import dao.TimelineWriteCallable;

import entity.TimelineItem;
import entity.TimelineScreenState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.links.DimensionsKt;

/**
 * Holds the database and the three DAOs it hands out. Every method works through these same
 * objects, so writes from one method are visible to queries from another.
 */
public final class TimelineRepository {
  public final CoyoMemoryDatabase database;

  public final TimelineDao timelineItemDao;

  public final AttachmentDao attachmentDao;

  public final PermissionsDao permissionsDao;

  public TimelineRepository(CoyoMemoryDatabase database) {
    Intrinsics.checkNotNullParameter(database, "database");

    // The DAOs are fetched once here and reused for the life of the repository.
    this.database = database;
    this.timelineItemDao = database.timelineDao();
    this.attachmentDao = database.attachmentDao();
    this.permissionsDao = database.permissionsDao();
  }

  public static void saveTimeline(TimelineRepository timelineRepository,
                                  List<TimelineItemResponse> timelineItemResponse, String timelineSenderId,
                                  boolean areSortedByDescendingCreatedTime,
                                  List<BookmarkResponse> bookmarks,
                                  Map<String, Boolean> postConfirm,
                                  List<StoryTargetItemResponse> storyTargets,
                                  Map<String, LanguageMapping> translationStatus,
                                  String contentLanguage,
                                  List<String> activeLanguages) {
    Intrinsics.checkNotNullParameter(timelineItemResponse, "timelineItemResponse");
    Intrinsics.checkNotNullParameter(timelineSenderId, "timelineSenderId");
    Intrinsics.checkNotNullParameter(translationStatus, "translationStatus");
    Intrinsics.checkNotNullParameter(contentLanguage, "contentLanguage");
    Intrinsics.checkNotNullParameter(activeLanguages, "activeLanguages");
    // The result list is sized to the number of responses, or to 10 when that count is not known,
    // and later gets one item per response in input order.
    ArrayList<TimelineItem> items = new ArrayList(CollectionsKt.collectionSizeOrDefault(timelineItemResponse, 10));

    Iterator<TimelineItemResponse> timelineItemResponseIterator = timelineItemResponse.iterator();

    while (timelineItemResponseIterator.hasNext()) {
      TimelineItemResponse timelineItemResponseItem = timelineItemResponseIterator.next();
      TimelineItem timelineItem = timelineItemResponseItem.toTimelineItem();

      // When several story targets share the item's remote reference, the last one in the list
      // wins, because later matches overwrite earlier ones.
      if (storyTargets != null) {
        for (StoryTargetItemResponse storyTarget : storyTargets) {

          if (Intrinsics.areEqual(storyTarget.getContentId(), timelineItem.remoteReference)) {
            timelineItem.storyTarget = storyTarget;
          }
        }
      }

      TimelineItemType itemType = timelineItem.itemType;
      boolean required = false;

      // An item is translatable when its content language differs from the user's and is an active language
      switch (itemType) {
        case PRAISE:
        case POST: {
          // Posts and praises look up their translation status by the item id, while story posts
          // use the remote reference.
          LanguageMapping languageMapping = translationStatus.get(timelineItem.id);

          if (languageMapping != null) {
            Map<String, Language> languageMappings = languageMapping.getLanguageMappings();

            if (languageMappings != null) {
              for (Map.Entry<String, Language> languageMapEntry : languageMappings.entrySet()) {
                String mapKey = languageMapEntry.getKey();
                // The mapping key must equal "message" in lower case, so entries under any other
                // key are ignored for posts and praises.
                String lowerCase = "MESSAGE".toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

                // Here the language is compared and looked up exactly as stored, with no case
                // change.
                if (Intrinsics.areEqual(mapKey, lowerCase) && !Intrinsics.areEqual(languageMapEntry.getValue().getLanguage(), contentLanguage) && activeLanguages.contains(languageMapEntry.getValue().getLanguage())) {
                  required = true;
                }
              }
            }
          }

          break;
        }

        case STORY_POST: {
          LanguageMapping languageMapping = translationStatus.get(timelineItem.remoteReference);

          if (languageMapping != null) {
            Map<String, Language> languageMappings = languageMapping.getLanguageMappings();

            if (languageMappings != null) {
              for (Map.Entry<String, Language> languageMapEntry : languageMappings.entrySet()) {
                // Story posts accept a mapping under any key and upper-case its language before
                // both checks. For example, with content language "EN", active languages
                // ["DE","EN"] and a mapping language "de", the upper-cased "DE" differs from "EN"
                // and is active, so the item becomes translatable.
                String upperCase = languageMapEntry.getValue().getLanguage().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");

                if (!Intrinsics.areEqual(upperCase, contentLanguage)) {
                  upperCase = languageMapEntry.getValue().getLanguage().toUpperCase(Locale.ROOT);
                  Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");

                  if (activeLanguages.contains(upperCase)) {
                    required = true;
                  }
                }
              }
            }
          }

          break;
        }
      }

      // Item types other than POST, PRAISE and STORY_POST never enter a branch above, so they are
      // always stored as not translatable.
      timelineItem.isTranslatable = required;

      if (bookmarks != null) {
        for (BookmarkResponse bookmark : bookmarks) {

          // A bookmark matches either on the item's own id or on the id of its relevant share,
          // when there is one. If several bookmarks match, the id of the last one is kept.
          if (Intrinsics.areEqual(bookmark.getTargetId(), timelineItem.id) || Intrinsics.areEqual(bookmark.getTargetId(), timelineItem.relevantShareResponse != null ? timelineItem.relevantShareResponse.getId() : null)) {
            timelineItem.savedBookmark = true;
            timelineItem.bookMarkId = bookmark.getId();
          }
        }
      }

      if (postConfirm != null) {

        for (Map.Entry<String, Boolean> postConfirmEntry : postConfirm.entrySet()) {

          // Only the entry whose key equals the remote reference is used; without a match the item
          // keeps whatever confirmation value the conversion gave it.
          if (Intrinsics.areEqual(postConfirmEntry.getKey(), timelineItem.remoteReference)) {
            timelineItem.isPostConfirmed = postConfirmEntry.getValue();
          }
        }
      }

      Intrinsics.checkNotNullParameter(timelineSenderId, "<set-?>");
      // Every item is stamped with the caller's sender id; getTimelineItems and deleteBySenderId
      // select rows by this value.
      timelineItem.timelineSenderId = timelineSenderId;
      items.add(timelineItem);
    }

    // Maps each response id to its converted attachments in response order. A repeated id replaces
    // the earlier list.
    LinkedHashMap attachments = new LinkedHashMap();
    Iterator<TimelineItemResponse> iterator = timelineItemResponse.iterator();

    while (iterator.hasNext()) {
      TimelineItemResponse timelineResponseItem = iterator.next();
      String id = timelineResponseItem.getId();
      Iterable attachmentResponses = timelineResponseItem.getAttachments();
      List attachmentList;

      if (attachmentResponses != null) {
        ArrayList convertedAttachments = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachmentResponses, 10));

        for (AttachmentResponse attachmentResponse : (Iterable<AttachmentResponse>) attachmentResponses) {
          // Each attachment is built with the owning response's id and its own id, which ties it
          // to its timeline item.
          convertedAttachments.add(attachmentResponse.toAttachment(timelineResponseItem.getId(), attachmentResponse.getId()));
        }

        attachmentList = convertedAttachments;
      } else {
        // Responses without attachments still get a key, with an empty list, so writeItems sees
        // every item.
        attachmentList = CollectionsKt.emptyList();
      }

      attachments.put(id, attachmentList);
      // The screen state comes from a fresh conversion of the response, not from the item enriched
      // above. It is inserted before the transaction below begins.
      TimelineScreenState state = timelineResponseItem.toTimelineItem().toScreenState();
      timelineRepository.permissionsDao.insert(state);
    }

    // Items and attachments are written in one transaction. If writeItems throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back both.
    RoomDatabase db = timelineRepository.database;
    db.beginTransaction();

    try {
      writeItems(timelineRepository, items, attachments, areSortedByDescendingCreatedTime);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts the items, then each attachment list. When the input is newest first, each item gets a
   * new internal id before the insert; otherwise the items go in unchanged.
   */
  public static void writeItems(TimelineRepository timelineRepository, ArrayList<TimelineItem> posts, LinkedHashMap attachments, boolean areSortedByDescendingCreatedTime) {
    ArrayList<TimelineItem> postItems = posts;
    Intrinsics.checkNotNullParameter(posts, "posts");
    Intrinsics.checkNotNullParameter(attachments, "attachments");
    TimelineDao timelineDao = timelineRepository.timelineItemDao;

    if (areSortedByDescendingCreatedTime) {
      // Reversing means the last element, the oldest when the list is newest first, is numbered
      // first and ends up with the highest of the new ids.
      Iterable<TimelineItem> reversedPosts = CollectionsKt.reversed(posts);
      postItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reversedPosts, 10));

      Integer lastInternalId = null;
      for (TimelineItem post : reversedPosts) {
        // Each item gets an internal id just below the current minimum in the table and below any
        // id already given out in this loop
        int internalId = 0;
        // The minimum is read afresh for each post. No post is inserted until the loop ends, so
        // the table minimum stays the same and lastInternalId carries the count down.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MIN(internalId) FROM timelineItems", 0);
        RoomDatabase db = timelineDao.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        Integer minInternalId;
        try {
          minInternalId = null;
          // MIN over an empty table yields one row holding NULL, which is treated as having no
          // minimum.
          if (cursor.moveToFirst() && !cursor.isNull(0)) {
            minInternalId = cursor.getInt(0);
          }
        } finally {
          cursor.close();
          query.release();
        }

        // Starts from the table minimum, or 0 when the table is empty, and drops to the last given
        // id when that is lower. Example: with a table minimum of -5 and three posts, the ids are
        // -6, -7 and -8. With an empty table they are -1, -2 and -3.
        if (minInternalId != null) {
          internalId = minInternalId;
        }
        if (lastInternalId != null && lastInternalId < internalId) {
          internalId = lastInternalId;
        }
        internalId--;
        lastInternalId = internalId;

        // postItems collects these copies carrying the computed id, so the items actually inserted
        // are the copies, not the given list.
        postItems.add(TimelineItem.copyWithInternalId(post, Integer.valueOf(internalId), null, null, null, null, 0L, null, null, null, null, 1073741822));
      }
    }

    timelineDao.insertAll(postItems);

    // Keys come out in insertion order, that of the responses, and a null list is skipped.
    for (String key : (Set<String>) attachments.keySet()) {
      List attachmentList = (List) attachments.get(key);

      if (attachmentList != null) {
        timelineRepository.attachmentDao.insertAll(attachmentList);
      }
    }
  }

  // The bits of mask select default values for the omitted arguments
  public static void saveTimelineWithDefaults(TimelineRepository timelineRepository, List timelineItemResponse, String timelineSenderId, boolean areSortedByDescendingCreatedTime, List bookmarks, Map postConfirm, List storyTargets, Map translationStatus, String contentLanguage, List activeLanguages, int mask) {
    // Bit 4 resets the sort flag to false, and bits 8, 16 and 32 replace bookmarks, postConfirm
    // and storyTargets with empty collections. The other arguments are passed on as given.
    if ((mask & 4) != 0) {
      areSortedByDescendingCreatedTime = false;
    }

    if ((mask & 8) != 0) {
      bookmarks = CollectionsKt.emptyList();
    }

    if ((mask & 16) != 0) {
      postConfirm = MapsKt.emptyMap();
    }

    if ((mask & 32) != 0) {
      storyTargets = CollectionsKt.emptyList();
    }

    // saveTimeline opens its own transaction inside this one. This outer transaction also covers
    // the screen-state inserts that saveTimeline makes outside its inner one.
    RoomDatabase db = timelineRepository.database;
    db.beginTransaction();

    try {
      saveTimeline(timelineRepository, timelineItemResponse, timelineSenderId, areSortedByDescendingCreatedTime, bookmarks, postConfirm, storyTargets, translationStatus, contentLanguage, activeLanguages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

  }

  /**
   * The stored items of one timeline, newest first, page by page; the pages load again whenever
   * the timeline table changes.
   */
  public final DataSource.Factory<Integer, TimelineItem> getTimelineItems(String timelineSenderId) {
    TimelineDao timelineDao = timelineItemDao;
    return new DataSource.Factory<Integer, TimelineItem>() {
      @Override
      public DataSource<Integer, TimelineItem> create() {
        // A new query is built on each create call, so a data source created after invalidation
        // runs with its own bound query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems WHERE timelineSenderId = ? ORDER BY created DESC", 1);
        query.bindString(1, timelineSenderId);
        // The arguments tell Room not to wrap the paging reads in a transaction, to register the
        // table observer at once and to watch the timelineItems table.
        return new LimitOffsetDataSource<TimelineItem>(timelineDao.database, query, false, true, "timelineItems") {
          @Override
          protected List<TimelineItem> convertRows(Cursor cursor) {
            // Each page's rows are mapped one by one through the DAO's row reader. Because
            // moveToNext starts before the first row, all rows of the page are read.
            List<TimelineItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              items.add(timelineDao.readItem(cursor));
            }
            return items;
          }
        };
      }
    };
  }

  public final void deleteItem(String timelineItemId) {
    Intrinsics.checkNotNullParameter(timelineItemId, "timelineItemId");
    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    // The DAO keeps one reusable delete statement. It is acquired, bound with the id and run in a
    // transaction; the same pattern recurs in the update methods below.
    SharedSQLiteStatement statement = timelineDao.deleteItemStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    if (timelineItemId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, timelineItemId);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the shared statement even when the delete or the
      // transaction throws.
      statement.release(_stmt);
    }
  }

  public final void updateSubscribedForNotifications(String timelineItemId, boolean subscribedForNotifications) {
    Intrinsics.checkNotNullParameter(timelineItemId, "timelineItemId");

    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    SharedSQLiteStatement statement = timelineDao.updateSubscribedStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    // The flag is stored as 1 for true and 0 for false, in the first parameter; the item id fills
    // the second.
    _stmt.bindLong(1, (long) (subscribedForNotifications ? 1 : 0));
    if (timelineItemId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, timelineItemId);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  public final void deleteBySenderId(String timelineSenderId) {
    Intrinsics.checkNotNullParameter(timelineSenderId, "timelineSenderId");
    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    // Runs a single delete for the given sender id. Attachments and screen states are stored
    // through other DAOs and are not touched here.
    SharedSQLiteStatement statement = timelineDao.deleteBySenderIdStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    if (timelineSenderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, timelineSenderId);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  public final void insertTimelineItem(TimelineItem timelineItem) {
    Intrinsics.checkNotNullParameter(timelineItem, "timelineItem");
    // Goes straight to the DAO, with none of the enrichment or internal-id numbering that
    // saveTimeline applies.
    timelineItemDao.insert(timelineItem);
  }

  public final void updateCommentCount(int commentCount, String id) {
    Intrinsics.checkNotNullParameter(id, "id");

    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    SharedSQLiteStatement statement = timelineDao.updateCommentCountStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    // The count fills the first parameter and the id the second.
    _stmt.bindLong(1, (long) commentCount);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }


  public final void updateBookmarkId(String timelineItemId, String bookmarkId) {
    Intrinsics.checkNotNullParameter(timelineItemId, "timelineItemId");

    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    SharedSQLiteStatement statement = timelineDao.updateBookmarkIdStatement;
    SupportSQLiteStatement _stmt = statement.acquire();

    // A null bookmark id is bound as SQL NULL, so the stored bookmark id is cleared.
    if (bookmarkId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, bookmarkId);
    }

    if (timelineItemId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, timelineItemId);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  public final void markAsRead(String itemId) {
    Intrinsics.checkNotNullParameter(itemId, "itemId");

    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    SharedSQLiteStatement statement = timelineDao.markAsReadStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    // The first parameter is always bound to 0, whatever the item's current state; the item id
    // fills the second.
    _stmt.bindLong(1, 0);
    if (itemId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, itemId);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }


  public final int updateLikeCountResponse(String id, LikeCountResponse likes) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(likes, "likes");

    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    SharedSQLiteStatement statement = timelineDao.updateLikeCountStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    // The like count is serialized by the DAO's converters, and a null result is bound as NULL.
    String _tmp = timelineDao.converters.likeCountToString(likes);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }

    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }

    // The same id is bound again into the third parameter, so the statement gets the id in two
    // places.
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }

    try {
      db.beginTransaction();

      int result;
      try {
        result = _stmt.executeUpdateDelete();

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }

      // Returns the number of rows the statement changed, which is 0 when nothing matched.
      return result;
    } finally {
      statement.release(_stmt);
    }
  }


  /**
   * Writes the permissions and the item's own data back to its row, then stores a screen state
   * derived from the permissions.
   */
  public final void updatePermissions(TimelineItem item, PermissionsResponse permissions) {
    Intrinsics.checkNotNullParameter(item, "item");
    String _argId = item.id;
    TimelineData _argTimelineData = item.data;

    TimelineDao timelineDao = timelineItemDao;
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    SharedSQLiteStatement statement = timelineDao.updatePermissionsStatement;
    SupportSQLiteStatement _stmt = statement.acquire();
    Converters converters = timelineDao.converters;
    String _tmp = converters.permissionsToString(permissions);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }

    // The item's data must not be null here; it is serialized to JSON with the converters' Gson
    // and written together with the permissions.
    Intrinsics.checkNotNullParameter(_argTimelineData, "timelineData");
    String _tmp0 = converters.gson.toJson(_argTimelineData);
    _stmt.bindString(2, _tmp0);

    if (_argId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, _argId);
    }

    try {
      db.beginTransaction();

      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }

    String id = item.id;
    Intrinsics.checkNotNullParameter(id, "id");
    // Each flag is true only when the permission value is exactly true. A null permission value or
    // null permissions gives false.
    boolean edit = permissions != null ? Intrinsics.areEqual(permissions.getEdit(), true) : false;
    boolean like = permissions != null ? Intrinsics.areEqual(permissions.getLike(), true) : false;
    boolean share = permissions != null ? Intrinsics.areEqual(permissions.getShare(), true) : false;
    boolean comment = permissions != null ? Intrinsics.areEqual(permissions.getComment(), true) : false;
    Boolean delete = permissions != null ? Intrinsics.areEqual(permissions.getDelete(), true) : false;
    Boolean actAsSender = permissions != null ? Intrinsics.areEqual(permissions.getActAsSender(), true) : false;
    Boolean accessOriginalAuthor = permissions != null ? Intrinsics.areEqual(permissions.getAccessOriginalAuthor(), true) : false;
    Boolean sticky = permissions != null ? Intrinsics.areEqual(permissions.getSticky(), true) : false;

    TimelineScreenState state = new TimelineScreenState(id, edit, like, share, comment, delete, actAsSender, accessOriginalAuthor, sticky);
    // This insert runs after the row update has committed, outside that transaction, so a failure
    // here leaves the new permissions stored.
    permissionsDao.insert(state);
  }

  public final Object getTimelineItemById(String timelineItemId, Continuation continuation) {
    TimelineDao timelineDao = timelineItemDao;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems WHERE id = ?", 1);
    if (timelineItemId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, timelineItemId);
    }
    CancellationSignal cancellationSignal = new CancellationSignal();
    TimelineQueryCallable callable = new TimelineQueryCallable(timelineDao, query, 0);
    // The read runs in a transaction and can be cancelled through the signal. As with Room's
    // suspend calls, the result arrives through the continuation and the returned object may be
    // the suspension marker.
    return CoroutinesRoom.execute(timelineDao.database, true, cancellationSignal, callable, continuation);
  }

  public final Object getLikeCountResponse(String timelineItemId, Continuation continuation) {
    TimelineDao timelineDao = timelineItemDao;
    // The same id is bound to both parameters, so a row matches on its own id or on its article
    // id.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM timelineItems WHERE id = ? OR articleId=?", 2);
    if (timelineItemId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, timelineItemId);
    }
    if (timelineItemId == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, timelineItemId);
    }
    CancellationSignal cancellationSignal = new CancellationSignal();
    TimelineQueryCallable callable = new TimelineQueryCallable(timelineDao, query, 3);
    // Unlike getTimelineItemById, this read runs without a transaction.
    return CoroutinesRoom.execute(timelineDao.database, false, cancellationSignal, callable, continuation);
  }

  /**
   * Finds the newest stored item across all timelines and returns its created value plus one,
   * formatted by formatTimestamp. Returns null when the table is empty.
   */
  public final String getLatestItemTimestamp() {
    TimelineDao timelineDao = timelineItemDao;
    Converters converters = timelineDao.converters;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems ORDER BY created DESC LIMIT 1", 0);
    RoomDatabase db = timelineDao.database;
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false);
    TimelineItem item;
    try {
      // Column positions are looked up by name before reading. A missing column throws, which
      // closes the cursor and releases the query through the finally block.
      int internalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
      int timelineSenderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelineSenderId");
      int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
      int recipientIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
      int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
      int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
      int stickyExpiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickyExpiry");
      int restrictedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restricted");
      int unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
      int parentPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentPublic");
      int remoteReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remoteReference");
      int reportThresholdExceededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportThresholdExceeded");
      int likeCountResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCountResponse");
      int relevantShareResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relevantShareResponse");
      int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
      int linkPreviewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkPreviews");
      int videoPreviewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPreviews");
      int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
      int subscriptionTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionToken");
      int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
      int savedBookmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savedBookmark");
      int bookMarkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookMarkId");
      int isPostConfirmedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPostConfirmed");
      int storyTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyTarget");
      int subscribedForNotificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications");
      int isTranslatableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTranslatable");
      int praisedSendersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "praisedSenders");
      if (cursor.moveToFirst()) {
        item = new TimelineItem();
        item.internalId = cursor.isNull(internalIdIndex) ? null : Integer.valueOf(cursor.getInt(internalIdIndex));
        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
        // Id, sender id, author and item type must not be null. A NULL in any of these columns
        // throws here, before the item is finished.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        item.id = id;
        String dataJson = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
        item.data = dataJson != null ? (TimelineData) converters.gson.fromJson(dataJson) : null;
        String timelineSenderId = cursor.isNull(timelineSenderIdIndex) ? null : cursor.getString(timelineSenderIdIndex);
        Intrinsics.checkNotNullParameter(timelineSenderId, "<set-?>");
        item.timelineSenderId = timelineSenderId;
        SenderItemResponse author = converters.toSenderItemResponse(cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex));
        Intrinsics.checkNotNullParameter(author, "<set-?>");
        item.author = author;
        item.recipient = converters.toSenderItemResponse(cursor.isNull(recipientIndex) ? null : cursor.getString(recipientIndex));
        String itemTypeValue = cursor.isNull(itemTypeIndex) ? null : cursor.getString(itemTypeIndex);
        Intrinsics.checkNotNullParameter(itemTypeValue, "value");
        // valueOf throws when the stored text does not name a TimelineItemType constant.
        TimelineItemType itemType = TimelineItemType.valueOf(itemTypeValue);
        Intrinsics.checkNotNullParameter(itemType, "<set-?>");
        item.itemType = itemType;
        item.created = cursor.getLong(createdIndex);
        item.stickyExpiry = cursor.isNull(stickyExpiryIndex) ? null : Long.valueOf(cursor.getLong(stickyExpiryIndex));
        Integer restricted = cursor.isNull(restrictedIndex) ? null : Integer.valueOf(cursor.getInt(restrictedIndex));
        item.restricted = restricted == null ? null : Boolean.valueOf(restricted.intValue() != 0);
        Integer unread = cursor.isNull(unreadIndex) ? null : Integer.valueOf(cursor.getInt(unreadIndex));
        item.unread = unread == null ? null : Boolean.valueOf(unread.intValue() != 0);
        Integer parentPublic = cursor.isNull(parentPublicIndex) ? null : Integer.valueOf(cursor.getInt(parentPublicIndex));
        item.parentPublic = parentPublic == null ? null : Boolean.valueOf(parentPublic.intValue() != 0);
        item.remoteReference = cursor.isNull(remoteReferenceIndex) ? null : cursor.getString(remoteReferenceIndex);
        Integer reportThresholdExceeded = cursor.isNull(reportThresholdExceededIndex) ? null : Integer.valueOf(cursor.getInt(reportThresholdExceededIndex));
        item.reportThresholdExceeded = reportThresholdExceeded == null ? null : Boolean.valueOf(reportThresholdExceeded.intValue() != 0);
        item.likeCountResponse = converters.toLikeCountResponse(cursor.isNull(likeCountResponseIndex) ? null : cursor.getString(likeCountResponseIndex));
        String relevantShareJson = cursor.isNull(relevantShareResponseIndex) ? null : cursor.getString(relevantShareResponseIndex);
        item.relevantShareResponse = relevantShareJson != null ? (RelevantShareResponse) converters.relevantShareAdapter.fromJson(relevantShareJson) : null;
        item.commentCount = cursor.isNull(commentCountIndex) ? null : Integer.valueOf(cursor.getInt(commentCountIndex));
        item.linkPreviews = converters.toLinkPreviews(cursor.isNull(linkPreviewsIndex) ? null : cursor.getString(linkPreviewsIndex));
        item.videoPreviews = converters.toVideoPreviews(cursor.isNull(videoPreviewsIndex) ? null : cursor.getString(videoPreviewsIndex));
        item.permissions = converters.toPermissions(cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
        item.subscriptionToken = cursor.isNull(subscriptionTokenIndex) ? null : cursor.getString(subscriptionTokenIndex);
        item.articleId = cursor.isNull(articleIdIndex) ? null : cursor.getString(articleIdIndex);
        // These columns are read as plain ints with no null check, so a NULL is read as 0 and
        // becomes false.
        item.savedBookmark = cursor.getInt(savedBookmarkIndex) != 0;
        item.bookMarkId = cursor.isNull(bookMarkIdIndex) ? null : cursor.getString(bookMarkIdIndex);
        item.isPostConfirmed = cursor.getInt(isPostConfirmedIndex) != 0;
        item.storyTarget = converters.toStoryTarget(cursor.isNull(storyTargetIndex) ? null : cursor.getString(storyTargetIndex));
        item.subscribedForNotifications = cursor.getInt(subscribedForNotificationsIndex) != 0;
        item.isTranslatable = cursor.getInt(isTranslatableIndex) != 0;
        item.praisedSenders = converters.toPraisedSenders(cursor.isNull(praisedSendersIndex) ? null : cursor.getString(praisedSendersIndex));
      } else {
        item = null;
      }
    } finally {
      cursor.close();
      query.release();
    }

    if (item == null) {
      return null;
    }
    // Adding one moves just past the newest item. For example, a created value of 1000 is
    // formatted as 1001.
    long lastTimeStamp = item.created + 1L;
    return DimensionsKt.formatTimestamp(lastTimeStamp);
  }

  public final Object updateData(String timelineItemId, TimelineData timelineData, Continuation continuation) {
    TimelineDao timelineDao = timelineItemDao;
    TimelineWriteCallable callable = new TimelineWriteCallable(timelineDao, timelineData, timelineItemId, 2);
    // The write runs in a transaction through Room's coroutine execution, and its result comes
    // back through the continuation.
    return CoroutinesRoom.execute(timelineDao.database, true, callable, continuation);
  }
}
