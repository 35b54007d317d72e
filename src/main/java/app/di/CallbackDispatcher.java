/*
 * Adapts one Kotlin Function1 to the RxJava Consumer and Function interfaces, so a single class
 * can serve many callback sites, each told apart by an integer kind fixed at construction. As a
 * Consumer, accept passes the value to the handler and drops its result. As a Function, apply
 * null-checks the value for every kind except 1, calls the handler, and casts the result to the
 * type that kind expects, such as Single, Observable, Completable or Boolean. The dispatcher holds
 * no mutable state beyond its two final fields.
 */
package app.di;

import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;
import com.quaranix.messenger.android.io.model.receive.PreviewStatus;
import com.quaranix.messenger.android.io.network.WebSocketService;

import java.util.List;

import app.channel.ui.ChannelActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.entity.MessageCreator;
import app.entity.ChannelDraft;
import app.entity.MessageStatus;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import kotlin.reflect.KProperty;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import sync.SyncState;
import app.feed.model.TypedWebSocketResponse;

public final class CallbackDispatcher implements Consumer, Function {
    /**
     * Selects the switch branch in both accept and apply; any value outside 0 to 28, negative
     * values included, takes the default branch.
     */
    public final int kind;

    /**
     * The callback that every branch of both methods ends in; it is called once per accept or
     * apply with the value unchanged.
     */
    public final Function1 handler;

    public CallbackDispatcher(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * All branches, the default included, invoke the handler with the value and return nothing, so
     * for accept the kind never changes what reaches the handler. No null check is made here, so a
     * null value goes straight to the handler.
     */
    @Override
    public void accept(Object object) {
        int kind = this.kind;
        Function1 handler = this.handler;
        switch (kind) {
            case 0:
                {
                    CoyoApplication instance = CoyoApplication.instance;
                    handler.invoke(object);
                    return;
                }
            case 1:
                {
                    handler.invoke(object);
                    return;
                }
            case 2:
                {
                    handler.invoke(object);
                    return;
                }
            case 3:
                {
                    handler.invoke(object);
                    return;
                }
            case 4:
                {
                    handler.invoke(object);
                    return;
                }
            case 5:
                {
                    handler.invoke(object);
                    return;
                }
            case 6:
                {
                    handler.invoke(object);
                    return;
                }
            case 7:
                {
                    handler.invoke(object);
                    return;
                }
            case 8:
                {
                    handler.invoke(object);
                    return;
                }
            case 9:
                {
                    handler.invoke(object);
                    return;
                }
            case 10:
                {
                    int requestCode = GroupChannelActivity.REQUEST_CODE;
                    handler.invoke(object);
                    return;
                }
            case 11:
                {
                    int requestCode = GroupChannelActivity.REQUEST_CODE;
                    handler.invoke(object);
                    return;
                }
            case 12:
                {
                    handler.invoke(object);
                    return;
                }
            case 13:
                {
                    int requestCode = SingleChannelActivity.REQUEST_CODE;
                    handler.invoke(object);
                    return;
                }
            case 14:
                {
                    int requestCode = SingleChannelActivity.REQUEST_CODE;
                    handler.invoke(object);
                    return;
                }
            case 15:
                {
                    handler.invoke(object);
                    return;
                }
            case 16:
                {
                    handler.invoke(object);
                    return;
                }
            case 17:
                {
                    handler.invoke(object);
                    return;
                }
            case 18:
                {
                    handler.invoke(object);
                    return;
                }
            case 19:
                {
                    handler.invoke(object);
                    return;
                }
            case 20:
                {
                    handler.invoke(object);
                    return;
                }
            case 21:
                {
                    handler.invoke(object);
                    return;
                }
            case 22:
                {
                    handler.invoke(object);
                    return;
                }
            case 23:
                {
                    handler.invoke(object);
                    return;
                }
            case 24:
                {
                    handler.invoke(object);
                    return;
                }
            case 25:
                {
                    handler.invoke(object);
                    return;
                }
            case 26:
                {
                    handler.invoke(object);
                    return;
                }
            case 27:
                {
                    handler.invoke(object);
                    return;
                }
            case 28:
                {
                    handler.invoke(object);
                    return;
                }
            // Reached for any kind outside 0 to 28, and it behaves exactly like the numbered
            // branches.
            default:
                {
                    handler.invoke(object);
                    return;
                }
        }
    }

    /**
     * Every kind other than 1 first checks the argument with checkNotNullParameter, which throws
     * before the handler runs if the value is null. The handler's result is then cast to the type
     * the call site expects. A handler that returns another type fails here with
     * ClassCastException, while a null result passes the cast and is returned as null.
     */
    @Override
    public Object apply(Object object) {
        int kind = this.kind;
        Function1 handler = this.handler;
        // Result types by kind: Single for 0, 1, 7, 9, 10, 13 to 16, 18, 20 and 21;
        // TypedWebSocketResponse for 2 and 3; PreviewStatus for 4 and 5; Observable for 6, 27, 28
        // and every other value; List for 8; Maybe for 11; Completable for 12; MessageCreator for
        // 17; ChannelDraft for 19; Boolean for 22 to 24; SyncState for 25; MessageStatus for 26.
        switch (kind) {
            case 0:
                // The name p0 is what appears in the exception message, so a failure reports a
                // null first parameter.
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            // Kind 1 is the only branch that does not null-check its input, so a null argument
            // reaches the handler.
            case 1:
                return (Single) handler.invoke(object);
            case 2:
                {
                    Intrinsics.checkNotNullParameter(object, "p0");
                    return (TypedWebSocketResponse) handler.invoke(object);
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(object, "p0");
                    return (TypedWebSocketResponse) handler.invoke(object);
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(object, "p0");
                    return (PreviewStatus) handler.invoke(object);
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(object, "p0");
                    return (PreviewStatus) handler.invoke(object);
                }
            case 6:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Observable) handler.invoke(object);
            case 7:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 8:
                Intrinsics.checkNotNullParameter(object, "p0");
                // Kind 8 is the only branch that yields a plain List rather than a reactive type
                // or a model object; any List implementation the handler returns passes the cast.
                return (List) handler.invoke(object);
            case 9:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 10:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 11:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Maybe) handler.invoke(object);
            case 12:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Completable) handler.invoke(object);
            case 13:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 14:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 15:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 16:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 17:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (MessageCreator) handler.invoke(object);
            case 18:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 19:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (ChannelDraft) handler.invoke(object);
            case 20:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 21:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Single) handler.invoke(object);
            case 22:
                Intrinsics.checkNotNullParameter(object, "p0");
                // Boolean cast for kinds 22 to 24: a null result from the handler passes the cast
                // and is returned as null, not as false.
                return (Boolean) handler.invoke(object);
            case 23:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Boolean) handler.invoke(object);
            case 24:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Boolean) handler.invoke(object);
            case 25:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (SyncState) handler.invoke(object);
            case 26:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (MessageStatus) handler.invoke(object);
            case 27:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Observable) handler.invoke(object);
            case 28:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Observable) handler.invoke(object);
            // Covers every kind above 28 and every negative kind; for example, kind 40 null-checks
            // the input and casts the result to Observable, exactly like kind 27.
            default:
                Intrinsics.checkNotNullParameter(object, "p0");
                return (Observable) handler.invoke(object);
        }
    }
}
