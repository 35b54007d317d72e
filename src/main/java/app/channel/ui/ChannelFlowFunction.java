package app.channel.ui;

import app.comment.MessageRepository;
import app.comment.TimestampFunction;
import app.dao.MessageDaoImpl;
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
                // A non-String input fails with ClassCastException, and null text fails the check
                // below.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "messageText");
                up.j0_2 i = gp.h_2.i(str);
                MessageRepository messageRepository = this.store.messageDao;
                String channelId = this.store.channelId;
                MessageDaoImpl messageDao = messageRepository.messageDao;
                d9.m0_2 query = d9.l0_2.b(1,
                        "SELECT created FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1");
                // The query has one placeholder, so a null channelId is bound as an explicit null.
                if (channelId == null) {
                    query.Y(1);
                } else {
                    query.l(1, channelId);
                }
                String[] tables = {"message"};
                MessageQueryCallable callable = new MessageQueryCallable(messageDao, query, 6);
                up.b0_2 lastCreated = d9.q0_2.a(messageDao.database, tables, callable);
                // The current time is captured once per typed text and handed to TimestampFunction
                // together with the latest created value.
                Long now = System.currentTimeMillis();
                TimestampFunction timestampFunction = new TimestampFunction(now, 1);
                RxFunctionAdapter mapper = new RxFunctionAdapter(timestampFunction);
                gp.h_2 mapped = new up.k0_2(lastCreated, mapper, 0);
                Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                up.g1_2 g1 = mapped.o();
                CombineFunction combineFunction = new CombineFunction(7);
                RxFunctionAdapter combiner = new RxFunctionAdapter(combineFunction, 3);
                int bufferSize = gp.c_2.e;
                // Text comes first and the timestamp second. The default branch reads getFirst as
                // the text and getSecond as a number, so keep that order.
                gp.k_2[] sources = {i, g1};
                np.f_2.c(bufferSize, "bufferSize");
                return new up.r1_2(sources, combiner, bufferSize);
            }
            default: {
                Pair pair = (Pair) obj;
                MessageRepository messageRepository = this.store.messageDao;
                String channelId = this.store.channelId;
                String first = (String) pair.getFirst();
                // One past the paired value, so 1000 becomes 1001 and the new row sorts after the
                // latest one by created.
                long created = 1L + ((Number) pair.getSecond()).longValue();
                String userId = this.store.preferences.getUserId();
                MessageStatus status = MessageStatus.SENDING;
                // The message is stored as SENDING under the current user. The 6259 is passed
                // through unchanged.
                messageRepository.saveMessage(new Message(null, channelId, first, created, userId, status, 6259));
                return Unit.INSTANCE;
            }
        }
    }
}
