/*
 * Function0 whose result depends on actionType: 4 returns a fresh AtomicInteger starting at zero,
 * while 3 or any other value returns Unit.
 */
package app.attachment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FactoryAction implements Function0 {
    public final int actionType;

    public FactoryAction(int actionType) {
        this.actionType = actionType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unitInstance = Unit.INSTANCE;
        switch (this.actionType) {
            case 3:
                dx.c_2 holder = ViewUtils.holder;
                return unitInstance;
            case 4:
                br.i_2 lazyValue = LazyHolder.lazyValue;
                // Every call builds a new counter, so two invocations never share one.
                return new AtomicInteger(0);
            default:
                return unitInstance;
        }
    }
}
