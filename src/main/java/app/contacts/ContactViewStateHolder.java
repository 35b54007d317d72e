/*
 * Maps a TimelineItemVariant to one of three callbacks: setState runs showLoading, showEmpty or
 * showFilled for ordinal 0, 1 or 2. The KProperty argument is only null-checked and plays no part
 * in the choice.
 */
package app.contacts;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ContactViewStateHolder {

    public final Function0 showLoading;
    public final Function0 showEmpty;
    public final Function0 showFilled;

    /**
     * The three callbacks are stored as given and are not run until setState.
     */
    public ContactViewStateHolder(
            @NonNull Function0 showLoadingState,
            @NonNull Function0 showEmptyState,
            @NonNull Function0 showFilledState
    ) {
        Intrinsics.checkNotNullParameter(showLoadingState, "showLoadingState");
        Intrinsics.checkNotNullParameter(showEmptyState, "showEmptyState");
        Intrinsics.checkNotNullParameter(showFilledState, "showFilledState");
        this.showLoading = showLoadingState;
        this.showEmpty = showEmptyState;
        this.showFilled = showFilledState;
        TimelineItemVariant state = TimelineItemVariant.EMPTY;
    }

    public final void setState(KProperty property, TimelineItemVariant value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");

        // Dispatch is by ordinal, so reordering the TimelineItemVariant constants changes which
        // callback runs; an ordinal above 2 throws NoWhenBranchMatchedException.
        switch (value.ordinal()) {
            case 0:
                this.showLoading.invoke();
                break;
            case 1:
                this.showEmpty.invoke();
                break;
            case 2:
                this.showFilled.invoke();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


}
