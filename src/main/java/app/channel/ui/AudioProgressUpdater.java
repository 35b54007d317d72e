/*
 * Runnable posted to an AudioAttachmentLayout to bring its play and pause buttons, progress bar
 * and time text in line with the layout's MediaPlayer. The mode given at construction picks which
 * of four updates run() applies.
 */
package app.channel.ui;

import android.view.View;

import app.attachment.AudioAttachmentLayout;
import app.attachment.ViewUtils;

// Mode 0: paused, 1: playing, 2: progress reset, otherwise: back to full duration.
public final class AudioProgressUpdater implements Runnable {
    public final int mode;
    public final AudioAttachmentView owner;

    public AudioProgressUpdater(AudioAttachmentView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every branch casts owner.view to AudioAttachmentLayout, so the owner's view must be that
        // layout or run() throws ClassCastException.
        switch (mode) {
            // The time text shows what remains, duration minus current position in MediaPlayer
            // milliseconds: a 90000 ms clip at 30000 ms is formatted from 60000.
            case 0:
                ((AudioAttachmentLayout) owner.view).getAudioProgress().setProgress(((AudioAttachmentLayout) owner.view).getMediaPlayer().getCurrentPosition());
                ((AudioAttachmentLayout) owner.view).getMessageData().setText(ViewUtils.formatDuration(((AudioAttachmentLayout) owner.view).getMediaPlayer().getDuration() - ((AudioAttachmentLayout) owner.view).getMediaPlayer().getCurrentPosition()));
                ((AudioAttachmentLayout) owner.view).getPauseButton().setVisibility(View.GONE);
                ((AudioAttachmentLayout) owner.view).getPlayButton().setVisibility(View.VISIBLE);
                break;
            case 1:
                ((AudioAttachmentLayout) owner.view).getPlayButton().setVisibility(View.GONE);
                ((AudioAttachmentLayout) owner.view).getPauseButton().setVisibility(View.VISIBLE);
                break;
            case 2:
                ((AudioAttachmentLayout) owner.view).getAudioProgress().setProgress(0);
                break;
            // Unlike mode 2, this also restores the full duration text and the play button.
            default:
                ((AudioAttachmentLayout) owner.view).getMessageData().setText(ViewUtils.formatDuration(((AudioAttachmentLayout) owner.view).getMediaPlayer().getDuration()));
                ((AudioAttachmentLayout) owner.view).getPlayButton().setVisibility(View.VISIBLE);
                ((AudioAttachmentLayout) owner.view).getPauseButton().setVisibility(View.GONE);
                ((AudioAttachmentLayout) owner.view).getAudioProgress().setProgress(0);
        }
    }

}
