/*
 * A coroutine body that posts a PodcastTranslations built from three string resources to the view
 * model's translationLiveData. The create method makes a fresh instance bound to the same view
 * model. The invoke method chains create and invokeSuspend, passing Unit. The body finishes in one
 * step and never suspends.
 */
package app.news;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ArticlePodcastLabelsLambda extends SuspendLambda implements Function2 {
    /**
     * The view model whose string resources and translationLiveData the body uses.
     */
    public final BlogArticleDetailsViewModel this$0;

    public ArticlePodcastLabelsLambda(BlogArticleDetailsViewModel blogArticleDetailsViewModel,
        Continuation continuation) {
        super(2, continuation);
        this.this$0 = blogArticleDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticlePodcastLabelsLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
        Object continuation) {
        return ((ArticlePodcastLabelsLambda) create((CoroutineScope) coroutineScope,
            (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows at once if the resumed value is a failed Result, so the labels are never posted
        // after a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // The listen, loading and pause strings go in as the first, second and third
        // PodcastTranslations arguments, and each is looked up afresh on every run.
        this.this$0.translationLiveData.j(new PodcastTranslations(
            this.this$0.getString(R.string.article_podcast_listen), this.this$0.getString(R.string.article_podcast_loading), this.this$0.getString(R.string.article_podcast_pause)));
        return Unit.INSTANCE;
    }
}
