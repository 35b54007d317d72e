/*
 * Runnable that sets a seek bar's progress to zero and skips a null bar. Both modes do the same,
 * so mode has no effect on the result.
 */
package app.channel.ui;

import android.widget.SeekBar;

public final class SeekBarResetTask implements Runnable {
    public final int mode;
    public final SeekBar seekBar;

    public SeekBarResetTask(SeekBar seekBar, int mode) {
        this.mode = mode;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                break;
            default:
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
        }
    }

}
