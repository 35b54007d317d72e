/*
 * Composable restart lambda that replays a stored call when invoked with a Composer and an Int.
 * Kinds 0 and 1 cast the five captured objects to a list, image loader, URL resolver, author
 * listener and State, then call AvatarStack. Every other kind casts them to a Function0, a
 * Function2, two more Function0 values and a DashboardViewModel, then calls DashboardScreen. The
 * Int argument is unboxed but not used; the stored flags are used instead.
 */
package uitext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.State;

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel;

import home.DashboardScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.links.UrlResolver;

import media.CoilImageLoader;

import app.timeline.ui.AuthorClickListener;

import app.util.AppUtils;

public final class ForwardingLambda implements Function2 {
    /**
     * Chooses the replayed composable: 0 and 1 call AvatarStack, and any other value calls
     * DashboardScreen.
     */
    public final int kind;
    /**
     * The five captured arguments are untyped so that one class can serve every kind; each branch
     * casts them in order, and a mismatch with kind throws ClassCastException on invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean enabled;
    /**
     * Changed mask captured when the lambda was created. Each replay ORs in 1, so flags 6 is
     * passed on as 7, and sends the result through updateChangedFlags.
     */
    public final int flags;

    public ForwardingLambda(Object first, Object second, Object third, Object fourth, Object fifth, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        int flags = this.flags;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        switch (kind) {
            case 0:
                {
                    List list = (List) first;
                    CoilImageLoader imageLoader = (CoilImageLoader) second;
                    UrlResolver resolver = (UrlResolver) third;
                    AuthorClickListener listener = (AuthorClickListener) fourth;
                    State state = (State) fifth;
                    boolean enabled = this.enabled;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Arguments are positional and must stay in AvatarStack's parameter order,
                    // with enabled sixth and the composer seventh.
                    AppUtils.AvatarStack(list, imageLoader, resolver, listener, state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return result;
                }
            case 1:
                {
                    List list = (List) first;
                    CoilImageLoader imageLoader = (CoilImageLoader) second;
                    UrlResolver resolver = (UrlResolver) third;
                    AuthorClickListener listener = (AuthorClickListener) fourth;
                    State state = (State) fifth;
                    boolean enabled = this.enabled;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    AppUtils.AvatarStack(list, imageLoader, resolver, listener, state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return result;
                }
            default:
                {
                    Function0 item = (Function0) first;
                    Function2 itemContent = (Function2) second;
                    Function0 empty = (Function0) third;
                    Function0 loading = (Function0) fourth;
                    DashboardViewModel viewModel = (DashboardViewModel) fifth;
                    boolean enabled = this.enabled;
                    Composer composer = (Composer) obj;
                    Integer flagsParam = (Integer) obj2;
                    flagsParam.intValue();
                    // Same replay for DashboardScreen, with the view model fifth and enabled
                    // sixth.
                    DashboardScreenKt.DashboardScreen(item, itemContent, empty, loading, viewModel, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return result;
                }
        }
    }
}
