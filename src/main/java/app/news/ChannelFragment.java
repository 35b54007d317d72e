package app.news;

import ag.BlogArticle;
import com.quaranix.messenger.android.repository.Resource;
import domain.BlogArticleData;
import domain.BlogArticleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Feeds BlogArticleMediator from its sources. Kind 0 takes the view model's error message into
 * secondaryState, kind 1 the article's load state into primaryState; either way the new state
 * becomes the mediator's value.
 */
public final class ChannelFragment implements Function1<Object, Unit> {
    public final BlogArticleMediator mediator;
    public final int kind;

    public ChannelFragment(BlogArticleMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            case 0:
                BlogArticleState state = new BlogArticleState((Resource.Message) value);
                this.mediator.setSecondaryState(state);
                this.mediator.setValue(state);
                break;
            default:
                Resource<BlogArticle> resource = (Resource<BlogArticle>) value;
                BlogArticleData data = new BlogArticleData(resource.getData(), resource instanceof Resource.Loading,
                    resource instanceof Resource.Error ? ((Resource.Error<BlogArticle>) resource).getThrowable() : null);
                this.mediator.setPrimaryState(data);
                this.mediator.setValue(data);
                break;
        }
        return Unit.INSTANCE;
    }
}
