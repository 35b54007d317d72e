/*
 * Builds a coroutine body that logs one BLOG_ARTICLE event through the view model's analytics
 * repository. It reads the article from the view model's articleMediator when it runs, not when it
 * is created. create copies the view model and the stored long into a fresh instance, and invoke
 * runs that copy with Unit, so the same template can be launched many times.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.Calendar;

import com.quaranix.messenger.android.repository.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ag.BlogArticle;

/**
 * Records one BLOG_ARTICLE analytics event for the article currently held by the view model: it was
 * looked at from the time in articleId (epoch milliseconds) until now.
 */
public final class BlogArticleAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model that supplies both the article state and the analytics repository.
     */
    public final BlogArticleDetailsViewModel model;
    /**
     * Passed unchanged as the second argument of trackEvent.
     */
    public final long articleId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlogArticleAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlogArticleAnalyticsCoroutine(this.model, this.articleId, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so the marker returned here is not compared and the method
        // always ends with Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failed Result, so a failure never reaches
        // the tracking call.
        ResultKt.throwOnFailure(obj);
        BlogArticleDetailsViewModel viewModel = this.model;
        Resource blogArticleDetailsLiveDataState = (Resource) viewModel.articleMediator.getValue();
        // Nothing is tracked when the mediator has no value yet, when its Resource carries no
        // data, or when the article has no id.
        if (blogArticleDetailsLiveDataState != null) {
            BlogArticle blogArticle = (BlogArticle) blogArticleDetailsLiveDataState.getData();
            if (blogArticle != null) {
                String id = blogArticle.id;
                if (id != null) {
                    // The end time comes from Calendar at the moment the body runs, so a later
                    // launch records a longer span.
                    viewModel.analyticsEventRepository.trackEvent(id, this.articleId, Calendar.getInstance().getTimeInMillis(), AnalyticsEventType.BLOG_ARTICLE, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BlogArticleAnalyticsCoroutine(BlogArticleDetailsViewModel viewModel, long articleId, Continuation completion) {
        super(2, completion);
        this.model = viewModel;
        this.articleId = articleId;
    }
}
