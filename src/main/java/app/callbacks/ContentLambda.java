/*
 * Composable callback that draws one of two items, depending on which constructor built it: the
 * text form draws HeaderText and the click form draws SelectableItem. Each invoke repeats that
 * call with the stored values, the composer it receives and the saved flags.
 */
package app.callbacks;

import kotlin.Unit;

import kh.HeaderTextKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pw.SelectableItemKt;

public final class ContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 for the text form and 1 for the click form. invoke sends
     * every value other than 0 to SelectableItem.
     */
    public final int kind;
    public final int $changedFlags;
    public final boolean $clickable;
    public final int $defaultFlags;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Holds a String when kind is 0 and a Function0 when kind is 1. invoke casts it to match, so a
     * mismatch would throw ClassCastException.
     */
    public final Object value;

    public ContentLambda(boolean clickable, Function0 onClick, androidx.compose.ui.Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.$clickable = clickable;
        this.value = onClick;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    public ContentLambda(String text, boolean clickable, androidx.compose.ui.Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.value = text;
        this.$clickable = clickable;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changedFlags = this.$changedFlags;
        Object value = this.value;
        switch(kind) {
            case 0: {
                String text = (String)value;
                boolean clickable = this.$clickable;
                androidx.compose.ui.Modifier modifier = this.$modifier;
                int defaultFlags = this.$defaultFlags;
                ((Integer)changed).intValue();
                // Bit 0 is ORed into the saved flags before updateChangedFlags, in both branches.
                HeaderTextKt.HeaderText(text, clickable, modifier, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            }
            default: {
                boolean clickable = this.$clickable;
                Function0 onClick = (Function0)value;
                androidx.compose.ui.Modifier modifier = this.$modifier;
                int defaultFlags = this.$defaultFlags;
                ((Integer)changed).intValue();
                SelectableItemKt.SelectableItem(clickable, onClick, modifier, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
            }
        }

        return unit;
    }
}
