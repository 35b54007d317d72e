/*
 * Packs two ints and one untyped target into a single object that can act as a view command,
 * controller call, controller action or listener event. Each entry point casts target to the type
 * it needs, so the object must be built with a target that matches the path it will be used on, or
 * the cast throws ClassCastException. apply, the main path, updates a connected session controller
 * and hands follow-up work to the session host.
 */
package app.playback;

import android.app.PendingIntent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.List;
import java.util.Objects;

import accessibility.ViewCommand;
import collect.FrozenList;
import collect.ResolvedItems;
import concurrent.PendingResult;
import futures.Results;
import media.PlayerCommands;
import media.PlayerListener;
import session.CallbackList;
import session.ControllerAction;
import session.ControllerCall;
import session.ControllerCallback;
import session.LayoutResolver;
import session.SessionController;
import session.SessionExtras;
import session.SessionHost;
import session.SessionResult;
import session.SessionRunnable;
import session.SessionStub;
import tasks.DeferredTask;
import util.ListenerEvent;

public final class RequestHandler implements ListenerEvent, ControllerAction, ControllerCall, ViewCommand {
    public final int kind;
    public final int requestCode;
    public final Object target;

    public RequestHandler(int kind, Object context, int requestCode) {
        // Both constructors store the int passed as kind in requestCode and the int passed as
        // requestCode in kind; apply switches on the field kind.
        this.kind = requestCode;
        this.target = context;
        this.requestCode = kind;
    }

    public RequestHandler(Object context, int kind, int requestCode) {
        this.kind = requestCode;
        this.target = context;
        this.requestCode = kind;
    }

    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.target).w(this.requestCode);
        // Always reports the view command as handled.
        return true;
    }

    @Override
    public final void call(ControllerCallback listener, int modelType) {
        listener.onAvailableCommandsChanged((PlayerCommands) this.target);
    }

    @Override
    public final void apply(SessionController request) {
        SessionHost remote = request.host;
        int op = this.kind;
        int i = SessionStub.STUB_VERSION;
        // Nothing happens while the controller is disconnected.
        if (request.isConnected()) {
            switch (op) {
                case 1: {
                    List list = (List) this.target;
                    request.layout = FrozenList.copyOf(list);
                    ResolvedItems newInfo = LayoutResolver.resolve(list, request.sessionCommands, request.playerCommands);
                    // The comparison must run before resolvedLayout is overwritten, or a change
                    // could never be detected.
                    boolean changed = !Objects.equals(newInfo, request.resolvedLayout);
                    request.resolvedLayout = newInfo;
                    remote.getClass();
                    com.bumptech.glide.c_2.j(Looper.myLooper() == remote.handler.getLooper());
                    CallbackList listeners = remote.callbacks;
                    listeners.getClass();
                    PendingResult output = Results.completed(new SessionResult(-6));
                    // The result with code -6 is sent under requestCode whether or not the layout
                    // changed; listeners are told only on a change.
                    if (changed) {
                        listeners.onLayoutChanged();
                    }
                    request.sendResult(this.requestCode, output);
                    break;
                }
                case 2: {
                    PendingIntent pi = (PendingIntent) this.target;
                    // Stored on the controller before the host is asked to act on it.
                    request.sessionActivity = pi;
                    remote.post(new SessionRunnable(1, request, pi));
                    break;
                }
                default: {
                    SessionExtras options = (SessionExtras) this.target;
                    remote.post(new DeferredTask(27, request, options));
                    break;
                }
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackState state = (PlaybackState) this.target;
        ((PlayerListener) obj).onTimelineChanged(state.timeline, this.requestCode);
    }
}
