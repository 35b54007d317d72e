/*
 * Compose content for one timeline item, used as a function of composer and change flags. Case 0
 * emits one layout node and parses the item's HTML into a list of content parts. It renders that
 * list as rich text with the item's mentions, translate controls and fragment-backed getters, then
 * adds an edited-time label when the data has an edit timestamp. Any other case wraps a case-0
 * instance of this class in the app theme. Remembered values are rebuilt only when the fragment or
 * item they capture changes, or when their slot is still empty, so recompositions reuse them.
 */
package app.timeline.details;

import android.content.res.Resources;

import c2.x1_2;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.content.RichTextKt;
import app.feature.actions.ActionDispatcher;
import app.links.DimensionsKt;
import app.model.TimelineItem;
import app.news.DefaultValueFactory;
import app.realtime.HtmlContentCollector;
import app.ui.SurfaceComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import wf.q2_2;

public final class TimelineItemContent implements Function2 {
    /**
     * 0 renders the item body; any other value renders the themed wrapper around a case-0
     * instance.
     */
    public final int caseIndex;
    public final TimelineItem state;
    public final TimelineItemWithMentions item;
    public final TimelineDetailsContentFragment owner;

    public TimelineItemContent(TimelineItem timelineItem, TimelineItemWithMentions timelineItemWithMentions, TimelineDetailsContentFragment timelineDetailsContentFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = timelineItem;
        this.item = timelineItemWithMentions;
        this.owner = timelineDetailsContentFragment;
    }

    /**
     * Both cases begin with the same early-return check, so a composition that can be skipped
     * emits nothing.
     */
    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        int index = this.caseIndex;
        TimelineItem timelineItem = this.state;
        TimelineDetailsContentFragment fragment = this.owner;
        TimelineItemWithMentions timelineItemWithMentions = this.item;
        switch (index) {
            case 0:
                {
                    // Skipping is considered only when the low two bits of changed equal 2; for
                    // any other value, such as 0 or 1, the body always runs.
                    if ((changed & 3) == 2) {
                        c2.r_2 skippingComposer = (c2.r_2) composer;
                        if (skippingComposer.A()) {
                            skippingComposer.P();
                            return;
                        }
                    }
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    p1.y_2 measurePolicy = p1.x_2.a(p1.l_2.c, o2.b_2.u0, composer, 0);
                    c2.r_2 composerImpl = (c2.r_2) composer;
                    int keyHash = composerImpl.P;
                    x1_2 localMap = composerImpl.n();
                    androidx.compose.ui.Modifier materializedModifier = o2.a_2.d(composer, modifier);
                    m3.l_2.i0.getClass();
                    m3.j_2 nodeFactory = m3.k_2.b;
                    // Building the node requires the composer's applier to be a Compose Applier;
                    // otherwise the helper call is followed by throw null, and rendering stops
                    // with an exception.
                    if (!(composerImpl.a instanceof androidx.compose.runtime.Applier)) {
                        q2_2.A();
                        throw null;
                    }
                    composerImpl.Z();
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory);
                    } else {
                        composerImpl.i0();
                    }
                    sj.a_2.R(composer, measurePolicy, m3.k_2.f);
                    sj.a_2.R(composer, localMap, m3.k_2.e);
                    m3.i_2 keyHashSetter = m3.k_2.i;
                    // The key hash is written again only when the flag is set or the composer's
                    // current value is not the boxed key hash, so unchanged compositions skip this
                    // write.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(keyHash))) {
                        unnamed.j_2.n(keyHash, composerImpl, keyHash, keyHashSetter);
                    }
                    sj.a_2.R(composer, materializedModifier, m3.k_2.c);
                    TimelineData timelineData = timelineItem.data;
                    String htmlContent;
                    // Missing data or HTML becomes an empty string, so the parsing below always
                    // gets a non-null input.
                    if (timelineData == null || (htmlContent = timelineData.htmlContent) == null) {
                        htmlContent = "";
                    }
                    Intrinsics.checkNotNullParameter(htmlContent, "htmlContent");
                    // A new list is created on each composition; the collector built around it
                    // gets the parsed content, and the list then goes to RichText.
                    ArrayList contentList = new ArrayList();
                    HtmlContentCollector collector = new HtmlContentCollector(1, contentList);
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(htmlContent, "html");
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    Intrinsics.checkNotNullParameter("", "baseUri");
                    Intrinsics.checkNotNullParameter(collector, "init");
                    Intrinsics.checkNotNullParameter(htmlContent, "html");
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    Intrinsics.checkNotNullParameter("", "baseUri");
                    b7.c0_2 source = new b7.c0_2(htmlContent, charset, false, "");
                    if (source.L) {
                        Intrinsics.checkNotNullParameter((String) source.S, "html");
                        new ci.o_2(ci.a_2.X);
                        throw null;
                    }
                    // The document is built from the source's HTML and base URI, then wrapped and
                    // handed to the collector, which fills contentList.
                    fx.g_2 document = rm.h_2.h((String) source.S, (String) source.X);
                    Intrinsics.checkNotNullExpressionValue(document, "jSoupParser(html, baseUri)");
                    collector.invoke(new tq.d_2(document));
                    List mentions = timelineItemWithMentions.mentions;
                    // The translate control shows only if the item is translatable and the view
                    // model's translation reports that it is available; either being false hides
                    // it.
                    boolean showTranslate = timelineItem.translatable && fragment.getViewModel().translation.isAvailable();
                    TimelineData timelineData2 = timelineItem.data;
                    // Missing data counts as not showing a translation, so the label is translate
                    // unless showsTranslation is true, when it becomes show-original.
                    String translateLabel = (timelineData2 == null || !timelineData2.showsTranslation) ? fragment.getViewModel().getString(R.string.translate) : fragment.getViewModel().getString(R.string.show_original);
                    composerImpl.V(678220979);
                    boolean changed1 = composerImpl.i(fragment);
                    Object remembered1 = composerImpl.K();
                    java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Each remembered getter follows this pattern: build a new object when the
                    // check on the fragment is true or the slot holds Compose's empty marker, hand
                    // it to the composer, and otherwise reuse the earlier object.
                    if (changed1 || remembered1 == empty) {
                        // Getter 0 supplies the fragment itself.
                        remembered1 = new DetailFragmentGetter(fragment, 0);
                        composerImpl.f0(remembered1);
                    }
                    Function0 fragmentProvider = (Function0) remembered1;
                    composerImpl.r(false);
                    composerImpl.V(678223421);
                    boolean changed2 = composerImpl.i(fragment);
                    Object remembered2 = composerImpl.K();
                    if (changed2 || remembered2 == empty) {
                        // Getter 1 supplies the story repository, which throws if RichText invokes
                        // it before the fragment sets that property.
                        remembered2 = new DetailFragmentGetter(fragment, 1);
                        composerImpl.f0(remembered2);
                    }
                    Function0 storyRepositoryProvider = (Function0) remembered2;
                    composerImpl.r(false);
                    composerImpl.V(678216787);
                    boolean changed3 = composerImpl.i(fragment);
                    Object remembered3 = composerImpl.K();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new DetailFragmentGetter(fragment, 2);
                        composerImpl.f0(remembered3);
                    }
                    Function0 fragmentProvider2 = (Function0) remembered3;
                    composerImpl.r(false);
                    composerImpl.V(678219101);
                    boolean changed4 = composerImpl.i(fragment);
                    Object remembered4 = composerImpl.K();
                    if (changed4 || remembered4 == empty) {
                        // Getter 3 supplies the fragment's image loader.
                        remembered4 = new DetailFragmentGetter(fragment, 3);
                        composerImpl.f0(remembered4);
                    }
                    Function0 imageLoaderProvider = (Function0) remembered4;
                    composerImpl.r(false);
                    composerImpl.V(678226764);
                    Object remembered5 = composerImpl.K();
                    // This value captures no input, so it is built once, while the slot is still
                    // empty, and reused after that.
                    if (remembered5 == empty) {
                        remembered5 = new DefaultValueFactory(5);
                        composerImpl.f0(remembered5);
                    }
                    Function0 defaultValueFactory = (Function0) remembered5;
                    composerImpl.r(false);
                    composerImpl.V(678231246);
                    // The bitwise or evaluates both checks every time; the translate action is
                    // rebuilt when either the fragment or the item changes.
                    boolean changed5 = composerImpl.i(fragment) | composerImpl.i(timelineItem);
                    Object remembered6 = composerImpl.K();
                    if (changed5 || remembered6 == empty) {
                        remembered6 = new ActionDispatcher(19, fragment, timelineItem);
                        composerImpl.f0(remembered6);
                    }
                    Function0 translateAction = (Function0) remembered6;
                    composerImpl.r(false);
                    // The false argument and the trailing numbers are fixed; the varying inputs
                    // are the parsed content, the four getters, the default factory, the translate
                    // label, the action, its visibility and the mentions.
                    RichTextKt.RichText(contentList, fragmentProvider, storyRepositoryProvider,
                            fragmentProvider2, imageLoaderProvider, false, defaultValueFactory,
                            translateLabel, translateAction, showTranslate,
                            mentions, composer, 1572864, 0, 32);
                    TimelineData timelineData3 = timelineItem.data;
                    Number editedAt = timelineData3 != null ? timelineData3.editedAt : null;
                    composerImpl.V(678240732);
                    // The label appears only when data and editedAt are present; with label L and
                    // formatted time T, the text drawn is "(L: T)".
                    if (editedAt != null) {
                        long timestamp = editedAt.longValue();
                        int fragmentFlags = TimelineDetailsContentFragment.NO_FLAGS2;
                        String editedLabel = fragment.getViewModel().getString(R.string.shared_edited);
                        Resources resources = fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        String editedText = editedLabel + ": " + DimensionsKt.formatTimestamp(timestamp, resources);
                        Intrinsics.checkNotNullParameter(editedText, "<this>");
                        u6.c_2.h(0, composer, "(" + editedText + ")");
                    }
                    composerImpl.r(false);
                    composerImpl.r(true);
                    return;
                }
            default:
                if ((changed & 3) == 2) {
                    c2.r_2 skippingComposer = (c2.r_2) composer;
                    if (skippingComposer.A()) {
                        skippingComposer.P();
                        return;
                    }
                }
                // The wrapper passes a case-0 instance built from the same item, mentions and
                // fragment as theme content, so both cases render identical data.
                SurfaceComposer.AppTheme(false, k2.g_2.b(1639752446, new TimelineItemContent(timelineItem, timelineItemWithMentions, fragment, 0), composer), composer, 48, 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Both branches call the same render, which chooses by caseIndex itself; the composer and
        // flag arguments are cast, so other types throw.
        switch (this.caseIndex) {
            case 0:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
