package app.links;

import pr.NoArgFunction;

/**
 * Wraps a no-argument callback; the reference is fixed once constructed.
 */
public final class BlockHolder {
    public final NoArgFunction block;

    public BlockHolder(NoArgFunction block) {
        this.block = block;
    }
}
