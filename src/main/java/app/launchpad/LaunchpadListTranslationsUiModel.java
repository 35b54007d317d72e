/*
 * Immutable holder of three non-null strings, which LaunchpadTranslationsLoader fills from
 * translation resources. Equality, hashing and toString each cover all three fields.
 */
package app.launchpad;

import util.LocaleUtils;

import kotlin.jvm.internal.Intrinsics;

import rs.PathBuilder;

public final class LaunchpadListTranslationsUiModel {
    public final String launchpad;
    public final String myFavourites;
    public final String seeAll;

    /**
     * The parameter order is launchpad, seeAll, myFavourites, which differs from the field
     * declaration order, so callers must pass seeAll second.
     */
    public LaunchpadListTranslationsUiModel(String launchpad, String seeAll, String myFavourites) {
        Intrinsics.checkNotNullParameter(launchpad, "launchpad");
        Intrinsics.checkNotNullParameter(seeAll, "seeAll");
        Intrinsics.checkNotNullParameter(myFavourites, "myFavourites");
        this.launchpad = launchpad;
        this.seeAll = seeAll;
        this.myFavourites = myFavourites;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchpadListTranslationsUiModel)) {
            return false;
        }
        LaunchpadListTranslationsUiModel launchpadListTranslationsUiModel = (LaunchpadListTranslationsUiModel) obj;
        // Any differing string makes two models unequal. This lets the state flow's compareAndSet
        // in LaunchpadTranslationsLoader tell a changed model from the one it read.
        return Intrinsics.areEqual(this.launchpad, launchpadListTranslationsUiModel.launchpad) && Intrinsics.areEqual(this.seeAll, launchpadListTranslationsUiModel.seeAll) && Intrinsics.areEqual(this.myFavourites, launchpadListTranslationsUiModel.myFavourites);
    }

    @Override
    public final int hashCode() {
        // Starts from launchpad's hash times 31, folds in seeAll through PathBuilder.hashCombine,
        // and then adds myFavourites' hash.
        return this.myFavourites.hashCode() + PathBuilder.hashCombine(this.seeAll, this.launchpad.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LaunchpadListTranslationsUiModel(launchpad=");
        sb.append(this.launchpad);
        sb.append(", seeAll=");
        sb.append(this.seeAll);
        sb.append(", myFavourites=");
        return LocaleUtils.appendValueAndClose(sb, this.myFavourites, ")");
    }
}
