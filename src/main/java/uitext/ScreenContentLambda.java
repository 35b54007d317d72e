/*
 * Composable restart lambda that stores every argument of one TimelineItemContent call and repeats
 * that call when invoked with a Composer; the Int argument is unboxed but ignored.
 */
package uitext;

import links.LinkClickListener;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.links.UrlResolver;

import markdown.MarkdownRenderer;

import media.CoilImageLoader;

import timeline.TimelineItem;

import translations.TranslationsRepository;

import app.timeline.ui.AuthorClickListener;

import app.util.AppUtils;

public final class ScreenContentLambda implements Function2 {
    /**
     * The field names do not match their types, so go by type. navigation holds the TimelineItem,
     * screenState the author click listener, actions the Coil image loader and routeState the URL
     * resolver. settings holds the link listener, theme the Markdown renderer and strings the
     * translations repository.
     */
    public final TimelineItem navigation;
    public final AuthorClickListener screenState;
    public final CoilImageLoader actions;
    public final UrlResolver routeState;
    public final LinkClickListener settings;
    public final MarkdownRenderer theme;
    public final boolean enabled;
    public final TranslationsRepository strings;
    public final List items;
    /**
     * First changed mask; its lowest bit is set before it goes through updateChangedFlags, so 4
     * becomes 5.
     */
    public final int flags;
    /**
     * Second mask, passed to TimelineItemContent unchanged.
     */
    public final int changedFlags;

    public ScreenContentLambda(TimelineItem navigation, AuthorClickListener screenState, CoilImageLoader actions, UrlResolver routeState, LinkClickListener settings, MarkdownRenderer theme, boolean enabled, TranslationsRepository strings, List items, int flags, int changedFlags) {
        this.navigation = navigation;
        this.screenState = screenState;
        this.actions = actions;
        this.routeState = routeState;
        this.settings = settings;
        this.theme = theme;
        this.enabled = enabled;
        this.strings = strings;
        this.items = items;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimelineItem navigation = this.navigation;
        AuthorClickListener screenState = this.screenState;
        CoilImageLoader actions = this.actions;
        UrlResolver routeState = this.routeState;
        LinkClickListener settings = this.settings;
        MarkdownRenderer theme = this.theme;
        boolean z = this.enabled;
        TranslationsRepository strings = this.strings;
        List items = this.items;
        int changed = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are positional and must match TimelineItemContent's order, with the composer
        // tenth and the two masks last.
        AppUtils.TimelineItemContent(navigation, screenState, actions, routeState, settings, theme, z, strings, items, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), changed);
        return Unit.INSTANCE;
    }
}
