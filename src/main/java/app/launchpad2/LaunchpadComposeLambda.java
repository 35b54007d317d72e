/*
 * Packs the arguments of one of two Compose calls so they can be replayed later as a (Composer,
 * Integer) function. kind 0, set by the first constructor, calls
 * LaunchpadComposables.launchpadContent with a view model, a StateFlow and callbacks. kind 1, set
 * by the second constructor, calls ItemWidgets.labeledItem with two strings and a Boolean. Both
 * paths pass the received Composer, the stored changed mask with its lowest bit set, and the
 * stored defaults mask.
 */
package app.launchpad2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import launchpadui.LaunchpadComposables;

import widgets.ItemWidgets;

public final class LaunchpadComposeLambda implements Function2 {
    public final int kind;
    public final RowScope scope;
    /**
     * arg1, arg2 and arg3 are typed Object because their contents depend on kind; the casts in
     * invoke must match what each constructor stores, or invoke throws ClassCastException.
     */
    public final Object arg1;
    public final Function0 onAction;
    public final Object arg2;
    public final Object arg3;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Stores lambda2 as onAction and lambda3 as onDismiss, while the Function2 lambda goes to
     * arg3.
     */
    public LaunchpadComposeLambda(RowScope rowScope, LaunchpadViewModel viewModel, Function0 lambda2, StateFlow stateFlow, Function2 lambda, Function0 lambda3, int changed, int defaults) {
        kind = 0;
        scope = rowScope;
        arg1 = viewModel;
        onAction = lambda2;
        arg2 = stateFlow;
        arg3 = lambda;
        onDismiss = lambda3;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    /**
     * Here lambda2 becomes onAction, lambda becomes onDismiss, and the Boolean goes to arg3.
     */
    public LaunchpadComposeLambda(RowScope rowScope, String resource, String filledValue, Boolean pulsingAnimation, Function0 lambda2, Function0 lambda, int changed, int defaults) {
        kind = 1;
        scope = rowScope;
        arg1 = resource;
        arg2 = filledValue;
        arg3 = pulsingAnimation;
        onAction = lambda2;
        onDismiss = lambda;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    // Re-invokes the captured composable with the stored arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Unit unit = Unit.INSTANCE;
        int $$forcedChanged = this.kind;
        int $$changedValue = this.changedFlags;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        // Any kind other than 0 takes the labeledItem path.
        switch ($$forcedChanged) {
            case 0:
                RowScope layoutScope = scope;
                LaunchpadViewModel launchpadViewModel = (LaunchpadViewModel) first;
                Function0 action = onAction;
                StateFlow stateFlow = (StateFlow) second;
                Function2 coroutineFunction = (Function2) third;
                Function0 dismiss = onDismiss;
                i = defaultFlags;
                // The Integer second argument is only unboxed and never used; a null there throws
                // NullPointerException.
                Composer renderContext = (Composer) obj;
                ((Integer) obj2).intValue();
                // $$changedValue | 1 sets the lowest bit of the changed mask before
                // RecomposeScopeImplKt.updateChangedFlags sees it; for example, a stored 6 is
                // passed in as 7.
                LaunchpadComposables.launchpadContent(layoutScope, launchpadViewModel, action, stateFlow, coroutineFunction, dismiss, renderContext, RecomposeScopeImplKt.updateChangedFlags($$changedValue | 1), i);
                return unit;
            default:
                RowScope layoutScope2 = scope;
                String str = (String) first;
                String str2 = (String) second;
                Boolean bool = (Boolean) third;
                Function0 action2 = onAction;
                Function0 dismiss2 = onDismiss;
                i = defaultFlags;
                Composer renderContext2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ItemWidgets.labeledItem(layoutScope2, str, str2, bool, action2, dismiss2, renderContext2, RecomposeScopeImplKt.updateChangedFlags($$changedValue | 1), i);
                return unit;
        }
    }
}
