/*
 * A coroutine body that receives a LiveData as its argument and, when run, passes it to the view
 * model's navigationEvent.n together with a LambdaObserver. That observer wraps a
 * GroupedResultAdapter for the same view model with tag 3. The create method carries the argument
 * into the new instance, and invoke runs create, then invokeSuspend.
 */
package app.news;

import app.globalsearch.LambdaObserver;
import kotlin.Unit;
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BlogArticleObserverLambda extends SuspendLambda implements Function2 {
    public final BlogArticleDetailsViewModel $viewModel;
    /**
     * Holds the argument given to create, because invokeSuspend itself only receives Unit and
     * reads the LiveData back from here.
     */
    public Object L$0;

    public BlogArticleObserverLambda(BlogArticleDetailsViewModel blogArticleDetailsViewModel,
        Continuation continuation) {
        super(2, continuation);
        this.$viewModel = blogArticleDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BlogArticleObserverLambda blogArticleObserverLambda = new BlogArticleObserverLambda(
            this.$viewModel, continuation);
        // Without this assignment invokeSuspend would cast a null L$0 and hand null to
        // navigationEvent.n.
        blogArticleObserverLambda.L$0 = obj;
        return blogArticleObserverLambda;
    }

    @Override
    public final Object invoke(Object owner, Object continuation) {
        // The argument is cast to LiveData before create, so a value of any other type fails here
        // with ClassCastException.
        return ((BlogArticleObserverLambda) create((androidx.lifecycle.LiveData) owner, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        this.$viewModel.navigationEvent.n(
            (androidx.lifecycle.LiveData) this.L$0, new LambdaObserver(14, new GroupedResultAdapter(
                this.$viewModel, 3)));
        return Unit.INSTANCE;
    }
}
