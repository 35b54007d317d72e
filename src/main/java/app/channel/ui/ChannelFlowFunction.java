/*
 * Implements the two stages of the send pipeline that ChannelMessageStore builds, chosen by mode.
 * Stage 0 turns one typed text into an observable. That observable combines the text with a value
 * derived from the newest created time stored for the channel, read through Room, and it is capped
 * at one value. Stage 1 receives the resulting pair and stores a new message built from its text,
 * with a created time one past the paired number.
 */
package app.channel.ui;

import app.comment.MessageRepository;
import app.comment.TimestampFunction;
import app.database.MessageDao;
import app.dao.MessageQueryCallable;
import app.entity.Message;
import app.entity.MessageStatus;
import app.function.CombineFunction;
import app.rx.RxFunctionAdapter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// mode 0 pairs the typed text with the channel's latest timestamp, other modes store it as a sending message
public final class ChannelFlowFunction implements Function1 {
    public final int mode;
    public final ChannelMessageStore store;

    public ChannelFlowFunction(ChannelMessageStore channelMessageStore, int mode) {
        this.mode = mode;
        this.store = channelMessageStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "messageText");
                // Emits the text a single time. combineLatest below emits only after both the text
                // and the timestamp source have emitted.
                io.reactivex.rxjava3.internal.operators.observable.ObservableJust i = (io.reactivex.rxjava3.internal.operators.observable.ObservableJust) io.reactivex.rxjava3.core.Observable.just(str);
                MessageRepository messageRepository = this.store.messageDao;
                String channelId = this.store.channelId;
                MessageDao messageDao = messageRepository.getMessageDao();
                // A Room query with one bind argument. ORDER BY created DESC with LIMIT 1 picks
                // the most recent creation time in the channel.
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                        "SELECT created FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1", 1);
                if (channelId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, channelId);
                }
                String[] tables = {"message"};
                MessageQueryCallable callable = new MessageQueryCallable(messageDao, query, 6);
                io.reactivex.rxjava3.core.Observable lastCreated = d9.q0_2.a(messageDao.database, tables, callable);
                // The current time is captured when the text arrives and given to
                // TimestampFunction, which the map below applies to each queried value.
                Long now = System.currentTimeMillis();
                TimestampFunction timestampFunction = new TimestampFunction(now, 1);
                RxFunctionAdapter mapper = new RxFunctionAdapter(timestampFunction);
                io.reactivex.rxjava3.core.Observable mapped = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap(lastCreated, mapper);
                Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                // take(1) limits the timestamp source to one value, so each typed text yields at
                // most one combined result.
                io.reactivex.rxjava3.core.Observable g1 = mapped.take(1);
                CombineFunction combineFunction = new CombineFunction(7);
                RxFunctionAdapter combiner = new RxFunctionAdapter(combineFunction, 3);
                int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
                io.reactivex.rxjava3.core.ObservableSource[] sources = {i, g1};
                // combineLatestArray needs a positive buffer size. Flowable.bufferSize() supplies
                // the library default.
                io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                return io.reactivex.rxjava3.core.Observable.combineLatestArray(sources, combiner, bufferSize);
            }
            default: {
                Pair pair = (Pair) obj;
                MessageRepository messageRepository = this.store.messageDao;
                String channelId = this.store.channelId;
                String first = (String) pair.getFirst();
                // Example: a paired value of 1000 gives created 1001, so the new row is later than
                // that value under ORDER BY created.
                long created = 1L + ((Number) pair.getSecond()).longValue();
                String userId = this.store.preferences.currentUserId();
                MessageStatus status = MessageStatus.SENDING;
                // The message is stored as SENDING under the current user, with the files picked
                // for it in this channel, in one transaction, so it is not sent without them. The
                // id "-1" makes the repository give it a new one.
                Message message = new Message("-1", null, channelId, first, null, null, null, created, userId, null, status, false, false);
                // runInTransaction blocks until assignUploads returns. If it throws, the
                // transaction is rolled back and the exception reaches the stream's error
                // consumer.
                messageRepository.getMessageDao().database.runInTransaction(() -> messageRepository.assignUploads(message));
                return Unit.INSTANCE;
            }
        }
    }
}
