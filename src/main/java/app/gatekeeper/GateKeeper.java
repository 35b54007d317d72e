/*
 * Immutable pair of a non-null name and a boolean flag. Equality and hashing cover both fields,
 * and toString begins with GateKeeper(name=.
 */
package app.gatekeeper;

import util.LocaleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        return Intrinsics.areEqual(this.name, gateKeeper.name) && this.value == gateKeeper.value;
    }

    @Override
    public final int hashCode() {
        // Example: with a name hash h, true gives 31h + 1 and false gives 31h, so the two flags
        // for one name never share a hash.
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GateKeeper(name=");
        sb.append(this.name);
        sb.append(", value=");
        return LocaleUtils.appendFlagAndClose(sb, this.value, ')');
    }
}
