/*
 * Lets one Kotlin Function1 stand in as an RxJava Consumer or Function. accept hands each value to
 * the delegate and drops its result. apply checks that the value is non-null, calls the delegate
 * and casts the result to the type its caseIndex names, so a delegate that returns a SingleSource,
 * Completable, List and so on can be used where Rx expects a Function. Both methods read the same
 * caseIndex, but it selects different branches in each.
 */
package app.comment;

import app.entity.MessageCreator;

import kotlin.Unit;

import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.contacts.ContactPagingSource;

// Adapts a Kotlin function to the Rx consumer and function interfaces; caseIndex selects the result cast.
public final class MappingAdapter implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function {
    /**
     * Chooses the branch in both accept and apply; the two methods number their branches
     * separately, so a value such as 4 means a plain call in accept but an Integer cast in apply.
     */
    public final int caseIndex;
    /**
     * Called exactly once per accept or apply call; its return value is what apply hands back to
     * Rx.
     */
    public final Function1 delegate;

    /**
     * There are no argument checks here: a null delegate fails only when accept or apply runs.
     */
    public MappingAdapter(int caseIndex, Function1 delegate) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    /**
     * Unlike apply, accept does not check input for null, so a null reaches the delegate
     * unchanged.
     */
    @Override
    public void accept(Object input) {
        int caseIndex = this.caseIndex;
        Function1 delegate = this.delegate;
        switch (caseIndex) {
            case 0:
                {
                    delegate.invoke(input);
                    return;
                }
            case 1:
                {
                    // Reading this static field makes the JVM load and initialize
                    // ContactPagingSource if that has not happened yet; the delegate call that
                    // follows matches case 0.
                    io.reactivex.rxjava3.subjects.PublishSubject eventBus = ContactPagingSource.eventBus;
                    delegate.invoke(input);
                    return;
                }
            case 2:
                {
                    io.reactivex.rxjava3.subjects.PublishSubject eventBus = ContactPagingSource.eventBus;
                    delegate.invoke(input);
                    return;
                }
            case 3:
                {
                    io.reactivex.rxjava3.subjects.PublishSubject eventBus = ContactPagingSource.eventBus;
                    delegate.invoke(input);
                    return;
                }
            case 4:
                {
                    io.reactivex.rxjava3.subjects.PublishSubject eventBus = ContactPagingSource.eventBus;
                    delegate.invoke(input);
                    return;
                }
            case 5:
                {
                    io.reactivex.rxjava3.subjects.PublishSubject eventBus = ContactPagingSource.eventBus;
                    delegate.invoke(input);
                    return;
                }
            case 6:
                {
                    io.reactivex.rxjava3.subjects.PublishSubject eventBus = ContactPagingSource.eventBus;
                    delegate.invoke(input);
                    return;
                }
            case 7:
                {
                    // Cases 7 to 10 read ToolbarWithSearch.searchX in the same way, which can
                    // trigger that class's initialization before the delegate runs.
                    int searchX = ToolbarWithSearch.searchX;
                    delegate.invoke(input);
                    return;
                }
            case 8:
                {
                    int searchX = ToolbarWithSearch.searchX;
                    delegate.invoke(input);
                    return;
                }
            case 9:
                {
                    int searchX = ToolbarWithSearch.searchX;
                    delegate.invoke(input);
                    return;
                }
            case 10:
                {
                    int searchX = ToolbarWithSearch.searchX;
                    delegate.invoke(input);
                    return;
                }
            // Any other index, including 11 and above or a negative one, just calls the delegate.
            default:
                {
                    delegate.invoke(input);
                    return;
                }
        }
    }

    /**
     * Returns the delegate's result unchanged. Each cast only checks the type, throwing
     * ClassCastException on a mismatch, and a null result passes every cast.
     */
    @Override
    public Object apply(Object input) {
        int caseIndex = this.caseIndex;
        Function1 delegate = this.delegate;
        switch (caseIndex) {
            case 0:
                // A null input throws here, naming the parameter p0, before the delegate is
                // called; every branch repeats this check.
                Intrinsics.checkNotNullParameter(input, "p0");
                // Cases 0, 1, 7, 12 to 17, 21, 22 and 24 to 26 all expect a SingleSource result.
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 1:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 2:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Cases 2, 3, 8, 10, 18, 20, 27 and 28 expect an ObservableSource.
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 3:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 4:
                Intrinsics.checkNotNullParameter(input, "p0");
                // For example, a delegate returning 7 yields Integer 7 here, while one returning
                // the string "7" throws ClassCastException.
                return (Integer) delegate.invoke(input);
            case 5:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (List) delegate.invoke(input);
            case 6:
                Intrinsics.checkNotNullParameter(input, "p0");
                // Cases 6 and 11 expect a Completable; cases 5, 9, 19 and 23 expect a List, a
                // MessageCreator, a Boolean and a Unit, in that order.
                return (io.reactivex.rxjava3.core.Completable) delegate.invoke(input);
            case 7:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 8:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 9:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (MessageCreator) delegate.invoke(input);
            case 10:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 11:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.Completable) delegate.invoke(input);
            case 12:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 13:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 14:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 15:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 16:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 17:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 18:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 19:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (Boolean) delegate.invoke(input);
            case 20:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 21:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 22:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 23:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (Unit) delegate.invoke(input);
            case 24:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 25:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 26:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.SingleSource) delegate.invoke(input);
            case 27:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            case 28:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (io.reactivex.rxjava3.core.ObservableSource) delegate.invoke(input);
            // Every index from 29 upward, and any negative one, expects a String.
            default:
                Intrinsics.checkNotNullParameter(input, "p0");
                return (String) delegate.invoke(input);
        }
    }
}
