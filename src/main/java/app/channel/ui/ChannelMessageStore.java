/*
 * Holds the send pipeline for one channel. Each text passed to clicked is pushed into a serialized
 * PublishSubject. ChannelFlowFunction in mode 0 maps it to a combined observable, and flatMap
 * merges those observables. ChannelFlowFunction in mode 1 then stores each result as a new
 * message. The subscription is made in the constructor, before any clicked call can push text, and
 * the store keeps no reference to it.
 */
package app.channel.ui;

import app.di.CallbackDispatcher;
import app.comment.MessageRepository;
import app.rx.RxFunctionAdapter;
import errors.ViewModelErrorHandler;
import storage.SharedPrefsStorage;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelMessageStore {
    public final io.reactivex.rxjava3.subjects.Subject messageStream;
    public final MessageRepository messageDao;
    public final ScrollController scroller;
    public final String channelId;
    public final SharedPrefsStorage preferences;

    public ChannelMessageStore(
            String channelId,
            ScrollController messageScroller,
            MessageRepository messageDaoWrapper,
            SharedPrefsStorage sharedPrefsStorage,
            ViewModelErrorHandler errorHandler
    ) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(messageScroller, "scroller");
        Intrinsics.checkNotNullParameter(messageDaoWrapper, "messageDaoWrapper");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPreferences");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.channelId = channelId;
        this.scroller = messageScroller;
        this.messageDao = messageDaoWrapper;
        this.preferences = sharedPrefsStorage;
        // toSerialized lets onNext be called from several threads without breaking the Rx rule
        // that signals arrive one at a time.
        io.reactivex.rxjava3.subjects.Subject create = io.reactivex.rxjava3.subjects.PublishSubject.create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        messageStream = create;

        // With Integer.MAX_VALUE as the concurrency limit, each inner observable is subscribed as
        // soon as its text arrives, with no queue.
        io.reactivex.rxjava3.core.Observable g = messageStream.flatMap(new RxFunctionAdapter(new ChannelFlowFunction(this, 0)), Integer.MAX_VALUE);
        CallbackDispatcher messageSentFunction = new CallbackDispatcher(12, new ChannelFlowFunction(this, 1));
        io.reactivex.rxjava3.functions.Consumer noOp = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
        g.getClass();
        // Values are ignored and errors go to errorHandler. Under Rx rules an error also ends this
        // subscription.
        g.doOnNext(messageSentFunction).subscribe(noOp, new ErrorConsumer(errorHandler, 0));
    }

    /**
     * The send button was clicked with this text: it goes into the message pipeline, and the list
     * follows to the newest message, where it shows.
     */
    public final void clicked(String text) {
        // The scroll mode is set before the text is pushed, because the stored message reaches the
        // list later through the pipeline.
        scroller.setMode(ScrollMode.SCROLL_TO_LAST_MESSAGE);
        messageStream.onNext(text);
    }
}
