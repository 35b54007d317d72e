/*
 * Holds one shared atomic flag that starts out true.
 */
package app.links;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClickLock {
    public final AtomicBoolean enabled = new AtomicBoolean(true);
}
