/*
 * Pages over an in-memory ObservableContactList: each page is a copy of a slice of the list,
 * emitted on the background scheduler and passed through ResultMapper. observeChanges runs in the
 * constructor only after list is assigned, because it reads list.changes and would otherwise find
 * the field still null.
 */
package app.contacts;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

import errors.ViewModelErrorHandler;

import mapping.FunctionAdapter;

import operators.MappedObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import poll.ResultMapper;

import kotlin.jvm.internal.Intrinsics;

import rx.Stream;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class ContactListPagingSource extends ContactPagingSource {

    public static final int INITIAL_INDEX;
    public final ObservableContactList list;

    public ContactListPagingSource(@NonNull ViewModelErrorHandler errorHandler, @NonNull Scheduler mainScheduler, @NonNull Scheduler backgroundScheduler, @NonNull ObservableContactList list) {
        super(errorHandler, mainScheduler, backgroundScheduler);
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        observeChanges();
    }

    @Override
    @NonNull
    public MappedObservable fetchPage(long start, long limit) {
        // start and limit are narrowed to int and must satisfy start + limit <= list size, e.g.
        // start 20 and limit 5 copy elements 20 to 24; toList copies the view, so later list edits
        // do not alter a page already emitted.
        ObservableSubscribeOn scheduled = Stream.of(CollectionsKt.toList(this.list.delegate.subList((int) start, (int) (start + limit)))).onScheduler(this.dbScheduler);
        ResultMapper resultMapper = new ResultMapper(this, 9);
        MappedObservable mapped = new MappedObservable(scheduled, new FunctionAdapter(3, resultMapper), 0);
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    static {
        INITIAL_INDEX = 0;
    }
}
