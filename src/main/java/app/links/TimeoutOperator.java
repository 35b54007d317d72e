/*
 * Turns a Flowable of errors into a Flowable of delayed signals, one timer per error, optionally
 * capped at a count. Each error passes through a MapperFunction that wraps a TimeoutErrorMapper,
 * which yields a timer for the configured delay. The per-error results are combined into one
 * stream, and a take limit is applied unless count is -1. Anything thrown while building the
 * stream is rethrown as is, whether checked or not.
 */
package app.links;

import java.util.concurrent.TimeUnit;

import bd.MapperFunction;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty;
import rp.FlatMapStream;
import rp.ScalarMapStream;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTake;
import rs.MessageBuilder;

public final class TimeoutOperator implements Function1 {
    public final long timeout;
    public final TimeUnit timeUnit;
    public final int count;

    public TimeoutOperator(int count, long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.timeUnit = unit;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Flowable errors = (Flowable) obj;
            Intrinsics.checkNotNullParameter(errors, "errors");
            TimeoutErrorMapper mapper = new TimeoutErrorMapper(this.timeout, this.timeUnit);
            MapperFunction function = new MapperFunction(6, mapper);
            int bufferSize = Flowable.bufferSize();
            // The default buffer size serves as both the concurrency limit and the buffer size,
            // and each is checked positive.
            ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            Flowable retried;
            // A scalar source holds its single value up front, so that value is mapped directly. A
            // null value means the source is empty, and the result is an empty Flowable.
            if (errors instanceof ScalarSupplier) {
                Object value = ((ScalarSupplier) errors).get();
                if (value == null) {
                    retried = FlowableEmpty.INSTANCE;
                } else {
                    retried = new ScalarMapStream(0, value, function);
                }
            } else {
                retried = new FlatMapStream(errors, function, bufferSize, bufferSize);
            }
            int count = this.count;
            // A count of -1 means no cap; any other negative count throws
            // IllegalArgumentException. With count 3, at most three items pass, after which the
            // stream completes.
            if (count != -1) {
                long limit = count;
                if (limit < 0L) {
                    throw new IllegalArgumentException(MessageBuilder.concat("count >= 0 required but it was ", limit));
                }
                retried = new FlowableTake(retried, limit);
            }
            return retried;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the source without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
