/*
 * Turns queued channel-read markers into API calls. readSubject is the input. readStream is a
 * shared Flowable that sends each marker with sendChannelRead and emits that marker once the call
 * completes. An outer RetryWithDelay wraps the whole stream.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import model.SendChannelRead;
import util.RetryWithDelay;

public final class ChannelReadSender {
    public final CoyoApiInterface api;
    public final PublishSubject<SendChannelRead> readSubject;
    public final Flowable<SendChannelRead> readStream;

    public ChannelReadSender(Scheduler scheduler, CoyoApiInterface coyoApiInterface) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(coyoApiInterface, "coyoApiInterface");
        this.api = coyoApiInterface;
        PublishSubject<SendChannelRead> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.readSubject = subject;
        // With BackpressureStrategy.LATEST, only the newest waiting marker is kept when markers
        // arrive while a send is still running. observeOn moves the work onto the given scheduler.
        Flowable<SendChannelRead> observed = this.readSubject.toFlowable(BackpressureStrategy.LATEST).observeOn(scheduler);
        // concatMapSingle sends one marker at a time, in order, each with its own RetryWithDelay.
        // toSingleDefault makes the completed call emit the marker itself.
        Flowable<SendChannelRead> mapped = observed.concatMapSingle(read -> this.api.sendChannelRead(read.channelId, read).toSingleDefault(read).retryWhen(new RetryWithDelay(3, 2L, TimeUnit.SECONDS)));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        Intrinsics.checkNotNullParameter(mapped, "it");
        RetryWithDelay retry = new RetryWithDelay(-1, 2L, timeUnit);
        Flowable<SendChannelRead> retried = mapped.retryWhen(retry);
        // share lets several subscribers use one upstream subscription. Markers pushed while
        // nothing subscribes to readStream are dropped by the PublishSubject.
        this.readStream = retried.share();
    }
}
