package app.news;

import android.os.Bundle;

import androidx.media3.session.CommandButton;
import androidx.media3.session.SessionCommand;

/**
 * The buttons MediaPlaybackService adds to its media session beside play and pause. Each button
 * sends its customAction, which MediaSessionCallbackImpl turns into a seek by the player's
 * ten-second increment.
 */
public enum CustomPlayerCommand {
    REWIND("ACTION_REWIND", "Rewind", CommandButton.ICON_SKIP_BACK_10),
    FORWARD("ACTION_FORWARD", "Forward", CommandButton.ICON_SKIP_FORWARD_10);

    public final String customAction;
    public final CommandButton commandButton;

    CustomPlayerCommand(String customAction, String displayName, int icon) {
        this.customAction = customAction;
        this.commandButton = new CommandButton.Builder(icon)
                .setDisplayName(displayName)
                .setSessionCommand(new SessionCommand(customAction, Bundle.EMPTY))
                .build();
    }
}
