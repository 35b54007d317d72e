package app.launchpad2;

import texts.TextComposables;

import core.Unit;

import composition.ChangedFlags;
import composition.RenderContext;

import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel;
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink;

import java.io.Serializable;

import app.links.UrlResolver;

import functions.Callback;
import functions.CoroutineFunction;

import launchpadui.LaunchpadComposables;

/**
 * Deferred composable call. Kind 0 calls LaunchpadComposables.launchpadLinkItem, and any other
 * kind calls TextComposables.textActions. The two shapes share fields, so what each field holds
 * depends on the constructor used.
 */
public final class LaunchpadItemComposeLambda implements CoroutineFunction {
    public final int kind;
    public final Serializable payload;
    public final String label;
    public final Callback callback;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final int changedFlags;

    public LaunchpadItemComposeLambda(LaunchpadLink linkItem, String theme, Callback onEvent, CoroutineFunction onLongTap, UrlResolver urlResolver, LaunchpadViewModel viewModel, int changed) {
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
     * In this shape label holds resource, payload holds the link string, and extra3 holds the tap
     * callback.
     */
    public LaunchpadItemComposeLambda(String resource, String link, String theme, String filledValue, Callback onEvent, Callback onTap, int changed) {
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
        // These locals are bound by field, not by meaning. In kind 0, for example, onEvent holds
        // the LaunchpadLink and theme holds the view model.
        Object theme = extra3;
        Object filledValue = extra2;
        Object onLongTap = extra1;
        Serializable onEvent = payload;
        switch ($$forcedChanged) {
            case 0:
                LaunchpadLink launchpadLink = (LaunchpadLink) onEvent;
                String str2 = label;
                Callback eventCallback = callback;
                CoroutineFunction coroutineFunction = (CoroutineFunction) onLongTap;
                UrlResolver urlResolver = (UrlResolver) filledValue;
                LaunchpadViewModel launchpadViewModel = (LaunchpadViewModel) theme;
                RenderContext renderContext = (RenderContext) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored flags on each call, leaving the field unchanged.
                // Unlike LaunchpadComposeLambda, no default flags are passed.
                LaunchpadComposables.launchpadLinkItem(launchpadLink, str2, eventCallback, coroutineFunction, urlResolver, launchpadViewModel, renderContext, ChangedFlags.update($$changedValue | 1));
                return unit;
            default:
                str = label;
                String str3 = (String) onEvent;
                String str4 = (String) onLongTap;
                String str5 = (String) filledValue;
                Callback eventCallback2 = callback;
                Callback tapCallback = (Callback) theme;
                RenderContext renderContext2 = (RenderContext) obj;
                ((Integer) obj2).intValue();
                TextComposables.textActions(str, str3, str4, str5, eventCallback2, tapCallback, renderContext2, ChangedFlags.update($$changedValue | 1));
                return unit;
        }
    }
}
