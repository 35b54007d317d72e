package app.rx;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lets a Kotlin function serve as an Rx mapping function. With arity 1 it maps each value; with
 * arity 2 or more it is a combiner that receives the latest values of the combined sources as an
 * array and passes the first two to the function.
 */
public final class RxFunctionAdapter implements Function {
    public final Object function;
    public final int arity;

    public RxFunctionAdapter(Object function) {
        this(function, 1);
    }

    public RxFunctionAdapter(Object function, int arity) {
        this.function = function;
        this.arity = arity;
    }

    @Override
    public Object apply(Object value) {
        if (arity == 1) {
            return ((Function1) function).invoke(value);
        }
        Object[] values = (Object[]) value;
        return ((Function2) function).invoke(values[0], values[1]);
    }
}
