package app.links;

import br.Unit;
import nx.LogTree;
import pr.Predicate2;
import qr.BoundReference;

/**
 * Forwards each throwable to reportError on the receiver. The receiver must be a LogTree, or the
 * cast fails.
 */
public final class ErrorReportingFunction extends BoundReference implements Predicate2 {
    public ErrorReportingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        ((LogTree) this.receiver).reportError(throwable);
        return Unit.INSTANCE;
    }
}
