/*
 * Callback taking a Float, unboxing and discarding it, always returning ChannelFragment.INSTANCE.
 */
package app.realtime;

import kotlin.jvm.functions.Function1;

public final class IgnoreFloatCallback implements Function1 {

    @Override
    public final Object invoke(final Object o) {
        ((Float)o).floatValue();
        return ChannelFragment.INSTANCE;
    }
}
