package app.channel.ui;

import app.di.CallbackDispatcher;
import app.comment.MessageRepository;
import app.comment.RxFunctionWrapper;
import app.error.ViewModelErrorHandler;
import app.realtime.SharedPrefsStorage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a channel's message pipeline. Text pushed into messageStream is paired with a timestamp
 * and saved as a sending message.
 */
public final class ChannelMessageStore {
    public final rq.h_2 messageStream;
    public final MessageRepository messageDao;
    public final MessageScroller scroller;
    public final String channelId;
    public final SharedPrefsStorage preferences;

    public ChannelMessageStore(
            String channelId,
            MessageScroller messageScroller,
            MessageRepository messageDaoWrapper,
            SharedPrefsStorage sharedPrefsStorage,
            ViewModelErrorHandler errorHandler
    ) {
        // Any null argument throws here, before a field is set.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(messageScroller, "scroller");
        Intrinsics.checkNotNullParameter(messageDaoWrapper, "messageDaoWrapper");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPreferences");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.channelId = channelId;
        this.scroller = messageScroller;
        this.messageDao = messageDaoWrapper;
        this.preferences = sharedPrefsStorage;
        rq.h_2 create = new rq.h_2(new rq.g_2());
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        messageStream = create;

        // Mode 0 turns each text into its paired source, and Integer.MAX_VALUE is passed as given.
        // The subscription is made in the constructor, so the pipeline runs as soon as the store
        // exists.
        gp.h_2 g = messageStream.g(new RxFunctionWrapper(10, new ChannelFlowFunction(this, 0)), Integer.MAX_VALUE);
        CallbackDispatcher messageSentFunction = new CallbackDispatcher(12, new ChannelFlowFunction(this, 1));
        np.b_2 noOp = np.f_2.d;
        g.getClass();
        // Pipeline errors go to errorHandler through ErrorConsumer.
        new up.o_2(g, messageSentFunction, noOp).l(noOp, new ErrorConsumer(errorHandler, 0));
    }
}
