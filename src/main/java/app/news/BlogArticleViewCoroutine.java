/*
 * Builds a coroutine body that stores a read position for the article the view model currently
 * holds. It passes the stored index and the article's id to newsDao.updateReadPosition. create
 * copies the view model and the index into a fresh instance, and invoke runs it with Unit.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import com.quaranix.messenger.android.repository.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ag.BlogArticle;

public final class BlogArticleViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogArticleDetailsViewModel model;
    /**
     * Position handed to the constructor and written unchanged as the read position.
     */
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlogArticleViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlogArticleViewCoroutine(this.model, this.index, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so the update runs straight through on the thread that runs the
        // coroutine.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        BlogArticleDetailsViewModel viewModel = this.model;
        Resource blogArticleDetailsLiveDataState = (Resource) viewModel.articleMediator.getValue();
        // No update happens when the mediator holds no Resource or the Resource has no data, and
        // the id is passed on without a null check.
        if (blogArticleDetailsLiveDataState != null) {
            BlogArticle blogArticle = (BlogArticle) blogArticleDetailsLiveDataState.getData();
            if (blogArticle != null) {
                int i = this.index;
                String id = blogArticle.id;
                viewModel.newsDao.updateReadPosition(i, id);
            }
        }
        return Unit.INSTANCE;
    }

    public BlogArticleViewCoroutine(BlogArticleDetailsViewModel viewModel, int position, Continuation completion) {
        super(2, completion);
        this.model = viewModel;
        this.index = position;
    }
}
