/*
 * Builds a coroutine body that receives a List and pushes it into the view model. The list goes to
 * errorState first, and then false goes to idleState. create stores the list on a fresh instance,
 * and invoke runs that instance at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BlogArticleListCoroutine extends SuspendLambda implements Function2 {
    /**
     * The List given to create, read back in invokeSuspend.
     */
    public Object value;
    public final BlogArticleDetailsViewModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlogArticleListCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BlogArticleListCoroutine coroutine = new BlogArticleListCoroutine(this.model, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A non-List argument fails this cast with ClassCastException, while a null passes through
        // to errorState.j.
        List list = (List) this.value;
        this.model.errorState.j(list);
        this.model.idleState.j(Boxing.boxBoolean(false));
        return Unit.INSTANCE;
    }

    public BlogArticleListCoroutine(BlogArticleDetailsViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }
}
