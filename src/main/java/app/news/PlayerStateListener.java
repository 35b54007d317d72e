/*
 * Reacts to Media3 playback state changes in one of two modes fixed at construction. In mode 0 it
 * works on a MediaPlaybackService: idle and buffering only log, and ready attaches the service's
 * player to its notification manager. Ended rewinds and stops a loaded item, and unknown values
 * detach the notification. In every other mode it sets a Compose boolean state to false once
 * playback is ready or has ended.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import kotlin.jvm.internal.Intrinsics;

/**
 * type 0 drives a MediaPlaybackService from state changes. Any other type writes to a MutableState
 * holder. instance must match its type or the cast throws.
 */
public final class PlayerStateListener implements androidx.media3.common.Player.Listener {
    /**
     * Chooses the branch of onPlaybackStateChanged(); 0 means service mode.
     */
    public final int type;
    /**
     * Held as Object and cast only inside a branch, so an instance of the wrong type fails at the
     * first matching state change, not at construction.
     */
    public final Object instance;

    public PlayerStateListener(Object obj, int i) {
        this.type = i;
        this.instance = obj;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Object obj = this.instance;
        switch (type) {
            case 0:
                // States 1 and 2 only log. Any value outside 1 to 4 passes null to the
                // notification manager's setPlayer().
                if (playbackState != 1) {
                    if (playbackState != 2) {
                        if (playbackState != 3) {
                            if (playbackState != 4) {
                                // An unknown state detaches the player from the notification
                                // manager.
                                androidx.media3.ui.PlayerNotificationManager notificationManager = ((MediaPlaybackService) obj).notificationManager;
                                if (notificationManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                                    notificationManager = null;
                                }
                                notificationManager.setPlayer(null);
                                return;
                            }
                            // State 4 seeks to 0 and stops only when a media item is loaded.
                            // Otherwise it returns with no effect.
                            MediaPlaybackService mediaPlaybackService = (MediaPlaybackService) obj;
                            androidx.media3.common.Player player = mediaPlaybackService.player;
                            // player2 stays null unless the service's player field is set. When
                            // that field is unset, the check below throws.
                            androidx.media3.exoplayer.ExoPlayer player2 = null;
                            if (player == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                player = null;
                            }
                            // A null current item means nothing is loaded, so there is nothing to
                            // rewind.
                            if (player.getCurrentMediaItem() != null) {
                                androidx.media3.exoplayer.ExoPlayer player3 = mediaPlaybackService.player;
                                if (player3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                } else {
                                    player2 = player3;
                                }
                                // Seeking to 0 before stop() leaves the player at the start. A
                                // later prepare() and play() in StartPlaybackJob, which reuses the
                                // same source, then starts over instead of at the end.
                                player2.seekTo(0L);
                                player2.stop();
                                return;
                            }
                            return;
                        }
                        // notification
                        MediaPlaybackService mediaPlaybackService2 = (MediaPlaybackService) obj;
                        androidx.media3.ui.PlayerNotificationManager playbackNotificationManager = mediaPlaybackService2.notificationManager;
                        androidx.media3.exoplayer.ExoPlayer player4 = null;
                        if (playbackNotificationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                            playbackNotificationManager = null;
                        }
                        androidx.media3.exoplayer.ExoPlayer player5 = mediaPlaybackService2.player;
                        if (player5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                        } else {
                            player4 = player5;
                        }
                        // In the ready state (3) the notification manager gets the service's
                        // player, so the playback notification is bound to it.
                        playbackNotificationManager.setPlayer(player4);
                        return;
                    }
                    // State 2 is buffering.
                    timber.log.Timber.d("Audio is buffering");
                    return;
                }
                // State 1 is idle.
                timber.log.Timber.d("Audio player is idle");
                return;
            default:
                // Only ready (3) and ended (4) write false, and idle and buffering leave the state
                // unchanged. The cast to MutableState runs only in those two states.
                if (playbackState == 3 || playbackState == 4) {
                    ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                }
                return;
        }
    }
}
