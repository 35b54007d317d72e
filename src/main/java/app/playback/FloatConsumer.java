/*
 * Carries one float and applies it to whichever target the caller supplies. accept drives a
 * session player, setting playback speed when kind is 3 and volume for any other kind. invoke
 * reports the value to a player listener as a volume change whatever the kind.
 */
package app.playback;

import media.PlayerListener;
import session.ControllerCall;
import session.ControllerCallback;
import session.ControllerStub;
import session.SessionPlayer;
import util.ListenerEvent;
import util.ObjectConsumer;

public final class FloatConsumer implements ListenerEvent, ControllerCall, ObjectConsumer {
    public final int kind;
    public final float value;

    public FloatConsumer(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object listener) {
        int kind = this.kind;
        float value = this.value;
        switch (kind) {
            case 3: {
                SessionPlayer player = (SessionPlayer) listener;
                int i = ControllerStub.INTERFACE_VERSION;
                player.setPlaybackSpeed(value);
                return;
            }
            // Any kind other than 3, including 0, sets the volume.
            default: {
                SessionPlayer playerListener = (SessionPlayer) listener;
                int i = ControllerStub.INTERFACE_VERSION;
                playerListener.setVolume(value);
                return;
            }
        }
    }

    @Override
    public final void call(ControllerCallback listener, int modelType) {
        // Only dereferences the listener, so a null listener throws NullPointerException; no
        // callback is made.
        listener.getClass();
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        float value = this.value;
        // Both branches make the same call.
        switch (kind) {
            case 0:
                ((PlayerListener) obj).onVolumeChanged(value);
                return;
            default:
                ((PlayerListener) obj).onVolumeChanged(value);
                return;
        }
    }
}
