/*
 * Compose content lambda that draws a timeline item inside ChannelFragment. Variant 0 renders the
 * item through AppUtils.TimelineItemContent, using the fragment's image loader, URL resolver,
 * markdown renderer and translations plus the view state's mentions. Variant 1 passes the item's
 * targetId to the composer and then wraps a new variant 0 instance in SurfaceComposer.surface. The
 * constructor's argument order alone chooses the variant.
 */
package app.timeline.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.imaging.CoilImageLoader;
import app.links.UrlResolver;
import markdown.MarkdownRenderer;
import app.model.TimelineItem;
import app.theme.SurfaceComposer;
import translations.TranslationsRepository;
import app.util.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPostComposable implements Function2 {
	public final int variant;

    public final ChannelFragment detailsFragment;
    public final TimelineItemWithMentions viewState;
    public final TimelineItem postData;

    /**
     * The argument order (fragment, state, item) selects variant 0, the inner content.
     */
    public SharedPostComposable(ChannelFragment detailsFragment, TimelineItemWithMentions viewState, TimelineItem postData) {
        variant = 0;
        this.detailsFragment = detailsFragment;
        this.viewState = viewState;
        this.postData = postData;
    }

    /**
     * The argument order (item, fragment, state) selects variant 1, the surface wrapper around
     * variant 0.
     */
    public SharedPostComposable(TimelineItem postData, ChannelFragment detailsFragment, TimelineItemWithMentions viewState) {
        variant = 1;
        this.postData = postData;
        this.detailsFragment = detailsFragment;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object p1, Object composer) {
    	Unit unit = Unit.INSTANCE;
		switch (variant) {
			case 0:
				renderContent(((Composer) p1), ((Number) composer).intValue());
				return unit;
			default:
				renderContent(((Composer) p1), ((Number) composer).intValue());
				return unit;
		}
    }

    public final void renderContent(Composer $composer, int $changed) {
    	switch (variant) {
			case 0: {
				// When the low two bits of $changed equal 2 and the composer reports that it is
				// skipping, the group is skipped and nothing is emitted again.
				if (($changed & 3) == 2) {
					ComposerImpl composerImpl = (ComposerImpl) $composer;
					if (composerImpl.getSkipping()) {
						composerImpl.skipToGroupEnd();
						return;
					}
				}
		        CoilImageLoader coilImageLoader = detailsFragment.getCoilImageLoader();
		        UrlResolver urlResolver = detailsFragment.imageUrlFormatter;
		        // Kotlin lateinit check: a field that is still null throws
		        // UninitializedPropertyAccessException here, so the null assignment after it is
		        // never reached.
		        if (urlResolver == null) {
		            Intrinsics.throwUninitializedPropertyAccessException("imageUrlFormatter");
		            urlResolver = null;
		        }
		        MarkdownRenderer markwon = detailsFragment.getMarkwon();
		        TranslationsRepository translationsRepository = detailsFragment.translationsRepository;
		        if (translationsRepository == null) {
		            Intrinsics.throwUninitializedPropertyAccessException("translationsRepository");
		            translationsRepository = null;
		        }
		        List mentions = viewState.mentions;
		        // The fragment fills two parameter slots, and the false flag and both int
		        // arguments are passed as fixed values.
		        AppUtils.TimelineItemContent(postData, detailsFragment, coilImageLoader, urlResolver, detailsFragment, markwon, false, translationsRepository, mentions, $composer, 1572864, 0);
				break;
			}

			default: {
				if (($changed & 3) == 2) {
					ComposerImpl skipComposer = (ComposerImpl) $composer;
					if (skipComposer.getSkipping()) {
						skipComposer.skipToGroupEnd();
						return;
					}
				}
		        TimelineItem item = postData;
		        String targetId = item.targetId;
		        ComposerImpl composerImpl = (ComposerImpl) $composer;
		        composerImpl.T(-46618933, targetId);
		        // A new variant 0 instance carries the same fragment, state and item into the
		        // surface content.
		        SurfaceComposer.surface(false, k2.g_2.b(1969349320, new SharedPostComposable(detailsFragment, viewState, item), composerImpl), composerImpl, 48, 1);
		        composerImpl.r(false);
				break;
			}
		}
    }
}
