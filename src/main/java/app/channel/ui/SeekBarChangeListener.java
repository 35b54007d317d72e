/*
 * Seek-bar listener for an AudioAttachmentView. It pins the bar at zero while hasDownloadState is
 * false, pauses playback while the user drags, and seeks the MediaPlayer to the released position.
 */
package app.channel.ui;

import android.widget.SeekBar;

import app.attachment.AudioAttachmentLayout;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioAttachmentView owner;

    public SeekBarChangeListener(AudioAttachmentView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Resets go through post, so setProgress(0) runs after this callback returns instead of
        // inside the bar's change dispatch.
        if (!AudioAttachmentView.hasDownloadState(owner)) {
            ((AudioAttachmentLayout) owner.view).post(new SeekBarResetTask(seekBar, 0));
        } else if (progress == 0) {
            if (!((AudioAttachmentLayout) owner.view).getMediaPlayer().isPlaying()) {
                ((AudioAttachmentLayout) owner.view).post(new SeekBarResetTask(seekBar, 1));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (((AudioAttachmentLayout) owner.view).getMediaPlayer().isPlaying()) {
            owner.isAudioPrepared = true;
            ((AudioAttachmentLayout) this.owner.view).getMediaPlayer().pause();
            ((AudioAttachmentLayout) owner.view).post(new AudioProgressUpdater(owner, 0));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (AudioAttachmentView.hasDownloadState(owner)) {
            ((AudioAttachmentLayout) owner.view).getMediaPlayer().seekTo(seekBar != null ? seekBar.getProgress() : 0);
        }
    }

}
