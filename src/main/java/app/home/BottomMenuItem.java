package app.home;

import com.google.android.material.badge.BadgeDrawable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilderHelper;

public final class BottomMenuItem {
    public BadgeDrawable badge;
    public final HomeTab tab;
    public final int drawableId;

    public BottomMenuItem(HomeTab tab, int drawableId) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        String str = "";
        Intrinsics.checkNotNullParameter(str, "contentDescription");
        this.tab = tab;
        this.drawableId = drawableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomMenuItem)) {
            return false;
        }
        BottomMenuItem other = (BottomMenuItem) obj;
        if (this.tab != other.tab || this.drawableId != other.drawableId) {
            return false;
        }
        String str = "";
        if (!Intrinsics.areEqual(str, str)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashCombiner.combine(this.drawableId, this.tab.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.finish(new StringBuilder("BottomMenuItem(tab=").append(this.tab).append(", drawableId="), this.drawableId, ", contentDescription=)");
    }
}
