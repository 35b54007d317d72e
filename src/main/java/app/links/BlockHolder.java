/*
 * Wraps one Function0 so it can be stored or passed as a plain object.
 */
package app.links;

import kotlin.jvm.functions.Function0;

public final class BlockHolder {
    public final Function0 block;

    public BlockHolder(Function0 block) {
        this.block = block;
    }
}
