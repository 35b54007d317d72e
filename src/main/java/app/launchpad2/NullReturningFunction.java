/*
 * A shared one-argument Kotlin lambda, with arity 1 passed to Lambda, whose invoke ignores its
 * argument and always returns null.
 */
package app.launchpad2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullReturningFunction extends Lambda implements Function1 {

    public static final NullReturningFunction INSTANCE = new NullReturningFunction(1);

    public NullReturningFunction(int i) {
        super(i);
    }

    @Override // functions.Predicate2
    public final Object invoke(Object p0) {
        return null;
    }
}
