package app.launchpad2;

import functions.Predicate2;

import internal.FunctionBase;

public final class NullReturningFunction extends FunctionBase implements Predicate2 {

    /**
     * Shared instance. invoke ignores its argument and always returns null.
     */
    public static final NullReturningFunction INSTANCE = new NullReturningFunction(1);

    public NullReturningFunction(int i) {
        super(i);
    }

    @Override // functions.Predicate2
    public final Object invoke(Object p0) {
        return null;
    }
}
