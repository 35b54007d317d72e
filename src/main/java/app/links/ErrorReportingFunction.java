/*
 * Function reference that takes a Throwable, hands it to its receiver's reportError and returns
 * Unit.
 */
package app.links;

import kotlin.Unit;
import nx.LogTree;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorReportingFunction extends FunctionReferenceImpl implements Function1 {
    public ErrorReportingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable and the receiver a LogTree, or the casts throw
        // ClassCastException.
        Throwable throwable = (Throwable) obj;
        ((LogTree) this.receiver).reportError(throwable);
        return Unit.INSTANCE;
    }
}
