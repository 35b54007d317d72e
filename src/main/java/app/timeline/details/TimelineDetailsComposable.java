/*
 * Supplies composable content for the timeline details screen as a function of composer and change
 * flags. A kind-1 instance opens a movable group keyed by the item id and renders, inside a
 * surface, a new kind-0 instance built from the same fragment, mentions and item. The kind-0
 * instance reads the image loader, URL resolver, markdown renderer and translations from the
 * fragment and draws the item with its mentions. The fragment's late-initialized properties must
 * be set before composition reaches it.
 */
package app.timeline.details;

import app.links.UrlResolver;

import app.util.AppUtils;

import composeinternal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import images.CoilImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import markdown.MarkdownRenderer;

import model.TimelineItem;

import translations.TranslationsRepository;

import kotlin.Unit;

import ui.SurfaceComposer;

/**
 * Composable content of the timeline details screen.
 * Kind 0 renders the timeline item itself, kind 1 wraps that content in a group keyed by the item id.
 */
public final class TimelineDetailsComposable implements Function2 {
    /**
     * Set by which constructor runs, never passed in; any value other than 0 takes the grouping
     * path.
     */
    public final int kind;
    public final TimelineItem timelineItem;
    public final TimelineDetailsFragment fragment;
    public final TimelineItemWithMentions itemWithMentions;

    /**
     * Argument order with the item first selects kind 1; the other constructor's order selects
     * kind 0.
     */
    public TimelineDetailsComposable(TimelineItem timelineItem, TimelineDetailsFragment fragment, TimelineItemWithMentions itemWithMentions) {
        kind = 1;
        this.timelineItem = timelineItem;
        this.fragment = fragment;
        this.itemWithMentions = itemWithMentions;
    }

    public TimelineDetailsComposable(TimelineDetailsFragment fragment, TimelineItemWithMentions itemWithMentions, TimelineItem timelineItem) {
        kind = 0;
        this.fragment = fragment;
        this.itemWithMentions = itemWithMentions;
        this.timelineItem = timelineItem;
    }

    public final void renderContent(Composer composer, int changed) {
        int kind = this.kind;
        TimelineItemWithMentions itemWithMentions = this.itemWithMentions;
        TimelineDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the whole group is skipped and nothing is redrawn.
                if ((changed & 3) == 2) {
                    ComposerImpl test1 = (ComposerImpl) composer;
                    if (test1.getSkipping()) {
                        test1.skipToGroupEnd();
                        return;
                    }
                }
                CoilImageLoader coilImageLoader = fragment.getCoilImageLoader();
                UrlResolver urlResolver = fragment.imageUrlFormatter;
                // throwUninitializedPropertyAccessException throws, so composition stops here if
                // the fragment never set imageUrlFormatter; the null assignment after it is not
                // reached.
                if (urlResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUrlFormatter");
                    urlResolver = null;
                }
                MarkdownRenderer markwon = fragment.getMarkwon();
                TranslationsRepository translations = fragment.translationsRepository;
                // Same rule as above: translationsRepository must already be set on the fragment.
                if (translations == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("translationsRepository");
                    translations = null;
                }
                List mentions = itemWithMentions.mentions;
                TimelineItem item = timelineItem;
                TimelineDetailsFragment listener = this.fragment;
                // The fragment fills both listener slots, and the false flag and the two trailing
                // flag values are forwarded as given.
                AppUtils.TimelineItem(item, listener, coilImageLoader, urlResolver, listener, markwon, false, translations, mentions, composer, 1572864, 0);
                return;
            }
            default: {
                if ((changed & 3) == 2) {
                    ComposerImpl test1 = (ComposerImpl) composer;
                    if (test1.getSkipping()) {
                        test1.skipToGroupEnd();
                        return;
                    }
                }
                TimelineItem item = timelineItem;
                String id = item.id;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Keying the group by the item id lets Compose keep this content's state tied to
                // the item even if its position among siblings changes.
                composerImpl.startMovableGroup(1464725596, id);
                SurfaceComposer.render(false, ComposableLambdaKt.b(1991202024, new TimelineDetailsComposable(fragment, itemWithMentions, item), composerImpl), composerImpl, 48, 1);
                // Must pair with startMovableGroup above; an early return between the two would
                // leave the group open.
                composerImpl.endMovableGroup();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        renderContent((Composer) composer, ((Number) changed).intValue());
        return unit;
    }

}
