/*
 * Wraps one Kotlin no-argument function so it can be held and passed as a plain object.
 */
package app.attachment;

import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Function0 action;

    public ActionHolder(Function0 function0) {
        this.action = function0;
    }
}
