package app.function;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Pairs two values, keeping their order: the first argument becomes Pair.getFirst().
 */
public final class CombineFunction implements Function2<Object, Object, Pair<Object, Object>> {
    public final int kind;

    public CombineFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Pair<Object, Object> invoke(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
