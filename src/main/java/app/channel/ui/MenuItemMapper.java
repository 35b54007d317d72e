/*
 * Two-way mapping between small integer ids and the constants of one menu enum, chosen at
 * construction. Each constant's id is its position in values(), so the first constant is 0, the
 * second 1, and so on. The lookup methods read that IdMapping in either direction; each assumes
 * the mapper was built for the enum it names.
 */
package app.channel.ui;

import java.util.HashMap;

import app.common.IdMapping;
import app.common.TwoWayMapping;
import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemMapper {
    public final IdMapping mapping;

    public MenuItemMapper(int kind, int marker) {
        // Normalises kind to 1, 2 or 0 and ignores marker; for example, kind 7 becomes 0 and
        // yields a ChannelMenuItem mapping.
        this(kind != 1 ? (kind != 2 ? 0 : 2) : 1);
    }

    // Kind 1 maps SecondaryMenuItem, kind 2 TertiaryMenuItem, any other ChannelMenuItem.
    public MenuItemMapper(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                // withIndex pairs each constant with its index in values(), which equals its
                // ordinal, so reordering or inserting enum constants shifts every later id.
                Iterable<IndexedValue<ChannelMenuItem>> withIndex = ArraysKt.withIndex(ChannelMenuItem.values());
                HashMap hashMap = new HashMap<>();
                for (IndexedValue<ChannelMenuItem> indexedValue : withIndex) {
                    hashMap.put(indexedValue.getIndex(), indexedValue.getValue());
                }
                Intrinsics.checkNotNullParameter(hashMap, "mapping");
                this.mapping = new IdMapping(hashMap);
                return;
            }
            Iterable<IndexedValue<TertiaryMenuItem>> withIndex = ArraysKt.withIndex(TertiaryMenuItem.values());
            HashMap hashMap = new HashMap<>();
            for (IndexedValue<TertiaryMenuItem> indexedValue : withIndex) {
                hashMap.put(indexedValue.getIndex(), indexedValue.getValue());
            }
            Intrinsics.checkNotNullParameter(hashMap, "mapping");
            this.mapping = new IdMapping(hashMap);
            return;
        }
        Iterable<IndexedValue<SecondaryMenuItem>> withIndex = ArraysKt.withIndex(SecondaryMenuItem.values());
        HashMap hashMap = new HashMap<>();
        for (IndexedValue<SecondaryMenuItem> indexedValue : withIndex) {
            hashMap.put(indexedValue.getIndex(), indexedValue.getValue());
        }
        Intrinsics.checkNotNullParameter(hashMap, "mapping");
        this.mapping = new IdMapping(hashMap);
    }

    public final ChannelMenuItem primaryAt(int id) {
        // Whatever the mapping returns for id is cast to ChannelMenuItem; if it returns a constant
        // of another enum, the cast throws ClassCastException.
        return (ChannelMenuItem) mapping.get(id);
    }

    public final int indexOfPrimary(ChannelMenuItem value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TwoWayMapping twoWayMapping = this.mapping;
        twoWayMapping.getClass();
        Intrinsics.checkNotNullParameter(value, "value");
        // keyOf gives the id for value; a null result would throw NullPointerException when
        // unboxed through intValue.
        return ((Number) twoWayMapping.keyOf(value)).intValue();
    }

    public final int indexOfSecondary(SecondaryMenuItem value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TwoWayMapping twoWayMapping = this.mapping;
        twoWayMapping.getClass();
        Intrinsics.checkNotNullParameter(value, "value");
        return ((Number) twoWayMapping.keyOf(value)).intValue();
    }

    public final int indexOfTertiary(TertiaryMenuItem value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TwoWayMapping twoWayMapping = this.mapping;
        twoWayMapping.getClass();
        Intrinsics.checkNotNullParameter(value, "value");
        return ((Number) twoWayMapping.keyOf(value)).intValue();
    }
}
