package app.channel.ui;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import handlers.BoundHandler;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import reactive.RxFunction;
import app.comment.MappingAdapter;
import util.RetryWithDelay;

/**
 * Queues read receipts and sends them on the given scheduler, retrying failures.
 */
public final class ChannelReadSender {
    public final CoyoApiInterface api;
    public final rq.d_2 readSubject;
    public final rp.z0_2 readStream;

    public ChannelReadSender(gp.o_2 scheduler, CoyoApiInterface coyoApiInterface) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(coyoApiInterface, "coyoApiInterface");
        this.api = coyoApiInterface;
        rq.d_2 subject = new rq.d_2();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        // Receipts pushed with onNext flow into the stream built below.
        this.readSubject = subject;
        rp.m0_2 observed = this.readSubject.p(5).d(scheduler);
        BoundHandler handler = new BoundHandler(this, 9);
        MappingAdapter mapper = new MappingAdapter(0, handler);
        np.f_2.c(2, "prefetch");
        rp.g_2 mapped = new rp.g_2(observed, mapper);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        Intrinsics.checkNotNullParameter(mapped, "it");
        // A failed send is retried after a delay of 2 seconds.
        RetryWithDelay retry = new RetryWithDelay(-1, 2L, timeUnit);
        RxFunction retryFunction = new RxFunction(5, retry);
        rp.i0_2 retried = new rp.i0_2(mapped, retryFunction, 2);
        int bufferSize = gp.c_2.e;
        np.f_2.c(bufferSize, "bufferSize");
        // The inlined operator setup allocates a tracker reference that is not kept.
        new AtomicReference<>();
        // Nothing in this class subscribes, so receipts go out only once readStream is subscribed.
        this.readStream = new rp.z0_2(new rp.w0_2(retried, bufferSize));
    }
}
