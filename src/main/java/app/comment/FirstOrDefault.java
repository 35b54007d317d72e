/*
 * Maps a List to its first element, falling back to a stored default, so it can serve as an Rx map
 * step; observeAttachmentUpload uses it with FileUpload.NONE so that an empty query result still
 * emits a value.
 */
package app.comment;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Returns the first list element or defaultValue; other cases run defaultValue as a Function0.
public final class FirstOrDefault implements Function1 {
    public final int caseIndex;
    public final Object defaultValue;

    public FirstOrDefault(Object defaultValue, int caseIndex) {
        this.caseIndex = caseIndex;
        this.defaultValue = defaultValue;
    }

    /**
     * Both branches behave alike: for [a, b] the result is a, and for an empty list it is
     * defaultValue; a null list fails the parameter check.
     */
    public final Object firstOrDefault(List list) {
        int caseIndex = this.caseIndex;
        Object defaultValue = this.defaultValue;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "it");
                return !list.isEmpty() ? list.get(0) : defaultValue;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                return !list.isEmpty() ? list.get(0) : defaultValue;
        }
    }

    @Override
    public final Object invoke(Object input) {
        switch (caseIndex) {
            case 0:
                return firstOrDefault((List) input);
            case 1:
                return firstOrDefault((List) input);
            // Cases other than 0 and 1 require defaultValue to be a Function0, otherwise the cast
            // throws ClassCastException; input is ignored.
            default:
                {
                    ((Function0) defaultValue).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
