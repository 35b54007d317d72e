/*
 * Compose content lambda for one timeline item, used in two nested roles picked by which
 * constructor runs. The outer instance (mode 1) opens a movable group keyed by the item id and
 * applies AppTheme with a false first argument. It passes AppTheme a remembered inner instance
 * (mode 0) as content. The inner instance draws TimelineItemCard from the shared
 * TimelineScreenState's handlers, loaders and repositories plus the entry's links. invoke ignores
 * the mode and always delegates to content, which does the branching.
 */
package app.timeline.ui;

import java.util.List;

import cards.TimelineItemCardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import model.TimelineItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import storage.TimelineItemEntry;
import theme.AppThemeKt;

public final class TimelineComposable implements Function2 {

    public final int mode;
    public final TimelineItemEntry wrapper;
    public final TimelineItem timelineItem;
    public final TimelineScreenState screenState;

    /**
     * Argument order selects the role: this constructor builds the outer, themed instance.
     */
    public TimelineComposable(TimelineItem timelineItem, TimelineScreenState timelineScreenState, TimelineItemEntry wrapper) {
        this.mode = 1;
        this.timelineItem = timelineItem;
        this.screenState = timelineScreenState;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                content((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                content((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void content(Composer composer, int changed) {
        switch (this.mode) {
            case 0:
                // When the low two bits of changed equal 2 and the composer is skipping, the call
                // jumps to the group end instead of redrawing. For example, changed 6 gives 6 & 3
                // = 2 and may skip, while changed 1 always draws.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // A null wrapper passes null links to the card.
                    List links = this.wrapper != null ? this.wrapper.links : null;
                    TimelineItemCardKt.TimelineItemCard(this.timelineItem, this.screenState.onClickTimelineItemAuthor,
                            this.screenState.imageLoader, this.screenState.urlResolver,
                            this.screenState.linkMessageClickedHandler, this.screenState.markwon, true,
                            this.screenState.translationsRepository, links, composer, 1572864, 0);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    TimelineItem item = this.timelineItem;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Keyed by the item id so the card's state follows its item.
                    composerImpl.startMovableGroup(405232575, item.id);
                    AppThemeKt.AppTheme(false, ComposableLambdas.rememberComposableLambda(-297987294,
                            new TimelineComposable(this.screenState, this.wrapper, item), composerImpl), composerImpl, 48, 1);
                    composerImpl.endMovableGroup();
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }

    /**
     * This constructor builds the inner, card-drawing instance.
     */
    public TimelineComposable(TimelineScreenState timelineScreenState, TimelineItemEntry wrapper, TimelineItem timelineItem) {
        this.mode = 0;
        this.screenState = timelineScreenState;
        this.wrapper = wrapper;
        this.timelineItem = timelineItem;
    }
}
