/*
 * Stores the arguments of one of two Compose calls for launchpad items and replays them as a
 * (Composer, Integer) function. kind 0 replays LaunchpadComposables.launchpadLinkItem for a
 * LaunchpadLink with its resolver and view model. kind 1 replays TextComposables.textActions with
 * four strings and two callbacks. Each call receives the Composer given to invoke and the stored
 * changed mask with its lowest bit set. The Integer argument is unboxed but not otherwise used.
 */
package app.launchpad2;

import texts.TextComposables;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel;
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink;

import java.io.Serializable;

import app.links.UrlResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import launchpadui.LaunchpadComposables;

public final class LaunchpadItemComposeLambda implements Function2 {
    public final int kind;
    /**
     * Typed Serializable so it can hold either a LaunchpadLink or a link String; a LaunchpadLink
     * must therefore be Serializable for the first constructor to compile.
     */
    public final Serializable payload;
    public final String label;
    public final Function0 callback;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final int changedFlags;

    public LaunchpadItemComposeLambda(LaunchpadLink linkItem, String theme, Function0 onEvent, Function2 onLongTap, UrlResolver urlResolver, LaunchpadViewModel viewModel, int changed) {
        kind = 0;
        payload = linkItem;
        label = theme;
        callback = onEvent;
        extra1 = onLongTap;
        extra2 = urlResolver;
        extra3 = viewModel;
        changedFlags = changed;
    }

    /**
     * Field slots shift compared with the first constructor: resource goes to label, link to
     * payload, theme and filledValue to extra1 and extra2, and onTap to extra3.
     */
    public LaunchpadItemComposeLambda(String resource, String link, String theme, String filledValue, Function0 onEvent, Function0 onTap, int changed) {
        kind = 1;
        label = resource;
        payload = link;
        extra1 = theme;
        extra2 = filledValue;
        callback = onEvent;
        extra3 = onTap;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        int $$forcedChanged = kind;
        Unit unit = Unit.INSTANCE;
        int $$changedValue = changedFlags;
        // These locals keep the parameter names of the kind 0 constructor but only hold the raw
        // slots; in the kind 1 branch, for example, onEvent holds the link string and theme holds
        // the onTap callback.
        Object theme = extra3;
        Object filledValue = extra2;
        Object onLongTap = extra1;
        Serializable onEvent = payload;
        switch ($$forcedChanged) {
            case 0:
                LaunchpadLink launchpadLink = (LaunchpadLink) onEvent;
                String str2 = label;
                Function0 eventCallback = callback;
                Function2 coroutineFunction = (Function2) onLongTap;
                UrlResolver urlResolver = (UrlResolver) filledValue;
                LaunchpadViewModel launchpadViewModel = (LaunchpadViewModel) theme;
                Composer renderContext = (Composer) obj;
                ((Integer) obj2).intValue();
                LaunchpadComposables.launchpadLinkItem(launchpadLink, str2, eventCallback, coroutineFunction, urlResolver, launchpadViewModel, renderContext, RecomposeScopeImplKt.updateChangedFlags($$changedValue | 1));
                return unit;
            default:
                str = label;
                String str3 = (String) onEvent;
                String str4 = (String) onLongTap;
                String str5 = (String) filledValue;
                Function0 eventCallback2 = callback;
                Function0 tapCallback = (Function0) theme;
                Composer renderContext2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Arguments reach textActions in the order resource, link, theme, filledValue,
                // onEvent, onTap, matching the second constructor's parameter order.
                TextComposables.textActions(str, str3, str4, str5, eventCallback2, tapCallback, renderContext2, RecomposeScopeImplKt.updateChangedFlags($$changedValue | 1));
                return unit;
        }
    }
}
