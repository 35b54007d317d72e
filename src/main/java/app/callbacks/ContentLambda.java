package app.callbacks;

import br.Unit;

import kh.HeaderTextKt;

import pr.Function0;
import pr.Function2;

import pw.SelectableItemKt;

/**
 * Stored call that re-runs one of two composables. kind 0 re-runs HeaderText, with value as its
 * text. Any other kind re-runs SelectableItem, with value as its click handler.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final int $changedFlags;
    public final boolean $clickable;
    public final int $defaultFlags;
    public final o2.r_2 $modifier;
    public final Object value;

    public ContentLambda(boolean clickable, Function0 onClick, o2.r_2 modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.$clickable = clickable;
        this.value = onClick;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    public ContentLambda(String text, boolean clickable, o2.r_2 modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.value = text;
        this.$clickable = clickable;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Unit unit = Unit.a;
        int kind = this.kind;
        int changedFlags = this.$changedFlags;
        Object value = this.value;
        switch(kind) {
            case 0: {
                String text = (String)value;
                boolean clickable = this.$clickable;
                o2.r_2 modifier = this.$modifier;
                int defaultFlags = this.$defaultFlags;
                ((Integer)changed).intValue();
                HeaderTextKt.HeaderText(text, clickable, modifier, (c2.n_2)composer, c2.s_2.n(changedFlags | 1), defaultFlags);
                break;
            }
            default: {
                boolean clickable = this.$clickable;
                Function0 onClick = (Function0)value;
                o2.r_2 modifier = this.$modifier;
                int defaultFlags = this.$defaultFlags;
                ((Integer)changed).intValue();
                SelectableItemKt.SelectableItem(clickable, onClick, modifier, (c2.n_2)composer, c2.s_2.n(changedFlags | 1), defaultFlags);
            }
        }

        return unit;
    }
}
