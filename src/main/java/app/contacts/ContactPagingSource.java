/*
 * Positional paging source base that loads pages through the subclass's fetchPage and keeps a
 * stream of change signals. The initial load waits for its page before returning, while range
 * loads run asynchronously, and every subscription goes into disposables so one clear cancels them
 * all. observeChanges turns the list's change events, plus one immediate signal, into pushes of
 * this source onto the static eventBus on the main scheduler. Errors from range loads and from the
 * change stream go to errorHandler.handle.
 */
package app.contacts;

import androidx.annotation.NonNull;
import androidx.lifecycle.t0_2;

import app.callbacks.CallbackDispatcher;
import app.comment.ActionDispatcher;
import app.comment.MappingAdapter;

import kotlin.collections.CollectionsKt;

import unnamed.TaskDispatcher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import errors.ViewModelErrorHandler;

import kotlin.Unit;

import java.util.List;

import androidx.paging.PositionalDataSource;

import mapping.FunctionAdapter;

import observers.ConsumerObserver;

import operators.HiddenObservable;
import operators.MappedObservable;
import operators.OffsetObservable;
import operators.ResourceObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import paging.InvalidationListener;
import androidx.paging.PositionalDataSource;
import androidx.paging.PositionalDataSource;

import androidx.paging.PositionalDataSource;

import androidx.paging.PositionalDataSource;

import kotlin.jvm.internal.Intrinsics;

import rx.Stream;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import sources.PageLoadCallable;

import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class ContactPagingSource extends PositionalDataSource {
    /**
     * Shared by every instance; created and subscribed once in the static block, and each source's
     * change stream pushes that source onto it.
     */
    public static final PublishSubject eventBus;
    public final ViewModelErrorHandler errorHandler;
    public final Scheduler mainScheduler;
    public final Scheduler dbScheduler;
    public final t0_2 loading;
    public final CompositeDisposable disposables;
    /**
     * Registered as this source's invalidation listener in observeChanges; ContactListController
     * wraps it again to remove that listener.
     */
    public final TaskDispatcher retryAction;

    public ContactPagingSource(@NonNull ViewModelErrorHandler errorHandler, @NonNull Scheduler mainScheduler, @NonNull Scheduler dbScheduler) {
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Intrinsics.checkNotNullParameter(dbScheduler, "dbScheduler");
        this.errorHandler = errorHandler;
        this.mainScheduler = mainScheduler;
        this.dbScheduler = dbScheduler;
        this.loading = new t0_2();
        this.disposables = new CompositeDisposable();
        this.retryAction = new TaskDispatcher(this, 28);
    }

    public abstract MappedObservable fetchPage(long start, long count);

    @Override
    public final void loadInitial(PositionalDataSource.LoadInitialParams params, com.bumptech.glide.d_2 callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Assumes the concrete class is a ContactListPagingSource, since the size comes from its
        // list.
        ContactListPagingSource contactPagingSource = (ContactListPagingSource) this;
        int size = contactPagingSource.list.delegate.size();
        // An empty list is reported as position 0, total 0 and no items, without fetching
        // anything.
        if (size == 0) {
            callback.A(0, 0, CollectionsKt.emptyList());
        } else {
            int position = PositionalDataSource.computeInitialLoadPosition(params, size);
            Intrinsics.checkNotNullParameter(params, "params");
            // Clamps the page to the items left after position; e.g. size 25, position 20 and
            // requestedLoadSize 10 give count 5.
            int count = Math.min(size - position, params.requestedLoadSize);
            t0_2 loadingState = this.loading;
            loadingState.j(Boolean.TRUE);
            // The result of awaitFirst is used directly, so loadInitial returns only once the page
            // is in hand, with loading given TRUE before and FALSE after.
            List page = (List) fetchPage(position, count).onScheduler(this.dbScheduler).awaitFirst();
            loadingState.j(Boolean.FALSE);
            // A short page means the list changed meanwhile
            if (page.size() == count) {
                Intrinsics.checkNotNull(page);
                callback.A(position, size, page);
            } else {
                // Invalidating lets the paging library request a new source instead of delivering
                // a page that disagrees with size.
                invalidate();
            }
        }
    }

    @Override
    public final void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Unlike loadInitial this returns at once; ResourceObservable combines pageLoadCallable, a
        // step built from this source and params, and LoadCompleteCallback index 0, which gives
        // FALSE to loading, while CallbackDispatcher 20 receives each result along with callback.
        PageLoadCallable pageLoadCallable = new PageLoadCallable(this, 5);
        FunctionAdapter sourceFunction = new FunctionAdapter(2, new CallbackDispatcher(19, this, params));
        MappingAdapter loadFinished = new MappingAdapter(1, new LoadCompleteCallback(this, 0));
        Stream rangeStream = new ResourceObservable(pageLoadCallable, sourceFunction, loadFinished);
        MappingAdapter onResult = new MappingAdapter(2, new CallbackDispatcher(20, callback, this));
        // Failures of the range load reach errorHandler.handle through ErrorHandlerFunction index
        // 1.
        ErrorHandlerFunction errorHandlerFunction = new ErrorHandlerFunction(this.errorHandler, 1);
        Disposable subscription = rangeStream.subscribe(onResult, new MappingAdapter(3, errorHandlerFunction));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        // Adding to disposables ties the load to this source, so clearing it when a newer source
        // is created cancels a load still in flight.
        DisposableKt.addTo(subscription, this.disposables);
    }

    public final void observeChanges() {
        addInvalidationListener(new InvalidationListener(this.retryAction));
        ContactListPagingSource contactPagingSource = (ContactListPagingSource) this;
        // The one-shot Unit gives subscribers a signal at once, before any list change happens.
        ObservableJust initialSignal = Stream.of(Unit.INSTANCE);
        PublishSubject changes = contactPagingSource.list.changes;
        changes.getClass();
        HiddenObservable hiddenChanges = new HiddenObservable(changes, 0);
        Intrinsics.checkNotNullExpressionValue(hiddenChanges, "hide(...)");
        Stream merged = Stream.fromSources(new ObservableSource[]{initialSignal, new MappedObservable(hiddenChanges, new FunctionAdapter(4, new ActionDispatcher(11)), 0)}).mergeMapped(Functions.identity(), 2);
        Intrinsics.checkNotNullExpressionValue(merged, "mergeWith(...)");
        merged.getClass();
        // Each merged signal is delivered on mainScheduler, where LoadCompleteCallback index 1
        // pushes this source onto eventBus; errors go to errorHandler through ErrorHandlerFunction
        // index 0.
        Stream observed = new OffsetObservable(merged, 0).shared().onScheduler(this.mainScheduler);

        LoadCompleteCallback loadCompleteCallback = new LoadCompleteCallback(this, 1);
        MappingAdapter onChange = new MappingAdapter(4, loadCompleteCallback);

        ErrorHandlerFunction errorHandlerFunction = new ErrorHandlerFunction(this.errorHandler, 0);
        MappingAdapter onError = new MappingAdapter(5, errorHandlerFunction);

        Disposable subscription = observed.subscribe(onChange, onError);
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        DisposableKt.addTo(subscription, this.disposables);
    }

    static {
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        eventBus = subject;
        ActionDispatcher actionDispatcher = new ActionDispatcher(10);
        MappingAdapter eventConsumer = new MappingAdapter(6, actionDispatcher);
        // eventBus gets no custom error consumer, so an error reaching it falls to RxJava's
        // missing-handler default.
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        eventBus.subscribe(new ConsumerObserver(eventConsumer, errorConsumer));
    }
}
