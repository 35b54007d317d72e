package app.comment;

import app.entity.ChannelDraft;
import app.entity.ChannelMember;
import app.entity.Message;
import app.entity.MessageCreator;
import app.entity.UnreadMessageCount;

import dao.ChannelDao;
import app.dao.ChannelDraftDao;
import app.dao.ChannelPinDao;
import app.database.ChannelMemberDao;
import zf.ContactDao;
import app.database.MessageDao;
import app.dao.UnreadMessageCountDao;
import app.database.UserDao;

import io.reactivex.rxjava3.functions.Function;

import storage.SharedPrefsStorage;

import app.queries.QueryCallable;

import app.sync.SyncMarkerDao;
import app.sync.SyncMarkerDaoFactory;

import com.quaranix.messenger.android.io.model.receive.ChannelResponse;
import com.quaranix.messenger.android.io.model.receive.ContactResponse;
import com.quaranix.messenger.android.io.model.receive.MessageResponse;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomSQLiteQuery;
import d9.q0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx3.RxConvertKt;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class ChannelRepository {
    public final SyncMarkerDaoFactory syncMarkerDaoFactory;
    public final SharedPrefsStorage sharedPrefsStorage;
    public final MessageRepository messageRepository;
    public final MessageDao messageDao;
    public final ChannelMemberDao channelDao;
    public final UserDao userDao;
    public final ChannelDao channelDraftDao;
    public final ChannelDraftDao channelDraftDaoAlt;
    public final ContactDao contactDao;
    public final UnreadMessageCountDao unreadCountDao;
    public final ChannelPinDao channelPinDao;

    /**
     * Each DAO is obtained once from database here; a null argument throws before any of them is
     * fetched.
     */
    public ChannelRepository(CoyoDatabase database, SyncMarkerDaoFactory syncMarkerDaoFactory, SharedPrefsStorage sharedPrefsStorage, MessageRepository messageRepository) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(syncMarkerDaoFactory, "syncMarkerDaoFactory");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        Intrinsics.checkNotNullParameter(messageRepository, "messageRepository");
        this.syncMarkerDaoFactory = syncMarkerDaoFactory;
        this.sharedPrefsStorage = sharedPrefsStorage;
        this.messageRepository = messageRepository;
        this.messageDao = database.messageDao();
        this.channelDao = database.channelMemberDao();
        this.userDao = database.userDao();
        this.channelDraftDao = database.channelDao();
        this.channelDraftDaoAlt = database.channelDraftDao();
        this.contactDao = database.contactDao();
        this.unreadCountDao = database.unreadMessageCountDao();
        this.channelPinDao = database.channelPinDao();
    }

    public final SyncMarkerDao getSyncMarkers() {
        SyncMarkerDaoFactory factory = this.syncMarkerDaoFactory;
        factory.getClass();
        // A new SyncMarkerDao is built on every call; the two key strings name the min and
        // max markers.
        return factory.create("channel-sync-marker-min", "channel-sync-marker-max");
    }

    public final ObservableMap getChannelDraft(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChannelDraftDao draftDao = this.channelDraftDaoAlt;
        draftDao.getClass();
        TreeMap queryMap = RoomSQLiteQuery.queryPool;
        // With LIMIT 1, the result holds at most one draft for channelId, and the query reads only
        // channel_draft.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM channel_draft WHERE channelId = ? LIMIT 1", 1);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        String[] tables = {"channel_draft"};
        QueryCallable callable = new QueryCallable(6, draftDao, statement);
        Observable flow = q0_2.a(draftDao.database, tables, callable);
        Function<List<ChannelDraft>, String> firstDraft = drafts -> drafts.isEmpty() ? "" : drafts.get(0).draft;
        ObservableMap mapped = new ObservableMap(flow, firstDraft);
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Removes the stored channel and its members, as when the user left it or was removed from it.
     */
    public final void deleteChannel(String channelId) {
        channelDraftDao.delete(channelId);
        channelDao.deleteMembers(channelId);
    }

    /**
     * Runs synchronously on the calling thread; the outer finally always calls
     * statementPool.f(stmt).
     */
    public final void deleteChannelDraft(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChannelDao dao = this.channelDraftDao;
        androidx.room.RoomDatabase db = dao.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementPool = dao.deleteByChannelIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statementPool.acquire();
        if (channelId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, channelId);
        }
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statementPool.release(stmt);
        }
    }

    /**
     * This method opens no transaction around the loop. Unless the caller wraps one, a throw
     * partway leaves earlier channels and their members already written.
     */
    public final List saveChannels(List channelResponses) {
        Intrinsics.checkNotNullParameter(channelResponses, "channelResponses");
        // Presizes from the collection size; empty input returns an empty list without touching
        // any DAO.
        int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault(channelResponses, 10);
        ArrayList list = new ArrayList<>(collectionSizeOrDefault);
        for (ChannelResponse response : (List<ChannelResponse>) channelResponses) {
            MessageResponse lastMessage = response.getLastMessage();
            String lastMessageId = null;
            ContactDao contactDao = this.contactDao;
            Message message;
            if (lastMessage != null) {
                // The last message's contact is written before the message itself; a message
                // without a contact skips this step.
                ContactResponse contactResponse = lastMessage.getContactResponse();
                if (contactResponse != null) {
                    contactDao.insertContact(contactResponse.toContact());
                    contactDao.updateMessagingPermission(contactResponse.getId(), contactResponse.getHasMessagingPermission());
                }
                List messageList = kotlin.collections.CollectionsKt.listOf(lastMessage.toMessage());
                // saveMessages receives a one-element list, and element 0 of its result supplies
                // lastMessageId.
                message = (Message) this.messageRepository.saveMessages(messageList).get(0);
            } else {
                message = null;
            }
            MessageCreator channel = response.toChannel(this.sharedPrefsStorage.currentUserId());
            if (message != null) {
                lastMessageId = message.id;
            }
            String newId = channel.id;
            ChannelType type = channel.type;
            String name = channel.name;
            Long sortKey = channel.sortKey;
            Long lastActivity = channel.lastActivity;
            List memberIds = channel.memberIds;
            Boolean mutedFlag = channel.muted;
            Boolean archivedFlag = channel.archived;
            Intrinsics.checkNotNullParameter(channel, "channel");
            Intrinsics.checkNotNullParameter(newId, "newId");
            MessageCreator updatedChannel;
            // A null lastActivity is stored as 0L; lastMessageId stays null when the response has
            // no last message.
            updatedChannel = new MessageCreator(newId, type, name, sortKey, lastActivity != null ? lastActivity.longValue() : 0L, lastMessageId, memberIds, mutedFlag, archivedFlag);
            String serialized = ((MessageCreator) this.channelDraftDao.insert(updatedChannel)).id;
            ChannelMemberDao channelDao = this.channelDao;
            androidx.room.RoomDatabase db = channelDao.database;
            db.assertNotSuspendingTransaction();
            androidx.room.SharedSQLiteStatement statementPool = channelDao.deleteByChannelStatement;
            androidx.sqlite.db.SupportSQLiteStatement stmt = statementPool.acquire();
            if (serialized == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, serialized);
            }
            try {
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                statementPool.release(stmt);
            }
            // With null members, no member, contact or unread rows are written for this channel,
            // though the delete above has already run.
            Iterable members = response.getMembers();
            if (members != null) {
                int memberSize = kotlin.collections.CollectionsKt.collectionSizeOrDefault(members, 10);
                ArrayList memberList = new ArrayList<>(memberSize);
                for (ChannelResponse.NestedUser user : (Iterable<ChannelResponse.NestedUser>) members) {
                    ContactResponse contact = user.contact;
                    contactDao.insertContact(contact.toContact());
                    contactDao.updateMessagingPermission(contact.getId(), contact.getHasMessagingPermission());
                    String responseId = response.getId();
                    String contactId = contact.getId();
                    Boolean isAdmin = user.isAdmin;
                    Boolean isActive = user.isActive;
                    // The member row and unread count are both keyed by response id and contact
                    // id; the unread count is inserted right after the member.
                    channelDao.insert(new ChannelMember(responseId, contactId, isAdmin, isActive));
                    String responseChannelId = response.getId();
                    String userId = contact.getId();
                    long unreadCount = user.unreadCount;
                    UnreadMessageCount unreadMessageCount = new UnreadMessageCount(unreadCount, responseChannelId, userId);
                    Intrinsics.checkNotNullParameter(unreadMessageCount, "unreadMessageCount");
                    unreadCountDao.insert(unreadMessageCount);
                    memberList.add(contact);
                }
            }
            // The list gets updatedChannel as built here, not the value returned by insert.
            list.add(updatedChannel);
        }
        return kotlin.collections.CollectionsKt.toList(list);
    }

    /**
     * The stored channel, again after every change; MessageCreator.EMPTY while it is not stored.
     */
    public final Observable<MessageCreator> getOneById(String channelId) {
        return channelDraftDao.observeChannel(channelId).toObservable();
    }

    /**
     * The channel's members other than the given contact, again after every change.
     */
    public final Observable<List<ChannelMember>> findOneById(String channelId, String contactId) {
        return RxConvertKt.asObservable(channelDao.observeOtherMembers(channelId, contactId), EmptyCoroutineContext.INSTANCE);
    }

    /**
     * All members of the channel, the current user's own membership included, again after every
     * change.
     */
    public final Observable<List<ChannelMember>> observeMembers(String channelId) {
        return RxConvertKt.asObservable(channelDao.observeMembers(channelId), EmptyCoroutineContext.INSTANCE);
    }

    public final void saveDraft(String draft, String channelId) {
        Intrinsics.checkNotNullParameter(draft, "draft");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // The argument order differs: the method takes draft first, while the entity takes
        // channelId first.
        ChannelDraft entity = new ChannelDraft(channelId, draft);
        channelDraftDaoAlt.insert(entity);
    }
}
