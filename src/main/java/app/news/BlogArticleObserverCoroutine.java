/*
 * Builds a coroutine body that takes a LiveData and adds it as a source of the view model's
 * navigationEvent mediator. Each value the source emits then reaches a GroupedResultAdapter made
 * for that view model. create stores the LiveData on a fresh instance, and invoke runs it at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import observers.FunctionObserver;

public final class BlogArticleObserverCoroutine extends SuspendLambda implements Function2 {
    /**
     * The LiveData handed to create, which becomes the mediator's new source.
     */
    public Object owner;
    public final BlogArticleDetailsViewModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlogArticleObserverCoroutine) create((LiveData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BlogArticleObserverCoroutine coroutine = new BlogArticleObserverCoroutine(this.model, continuation);
        coroutine.owner = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        LiveData liveData = (LiveData) this.owner;
        MediatorLiveData mediatorLiveData = this.model.navigationEvent;
        GroupedResultAdapter groupedResultAdapter = new GroupedResultAdapter(this.model, 4);
        // MediatorLiveData.addSource throws IllegalArgumentException if this LiveData is already a
        // source with a different observer, and every run builds a new observer. The mediator
        // forwards values only while it has active observers itself.
        mediatorLiveData.addSource(liveData, new FunctionObserver(14, groupedResultAdapter));
        return Unit.INSTANCE;
    }

    public BlogArticleObserverCoroutine(BlogArticleDetailsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.model = viewModel;
    }
}
