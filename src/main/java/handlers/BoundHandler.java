package handlers;

import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows an upload's progress, the share of the file sent so far from 0 to 1, on its progress bar.
 * kind is the number the call site was given.
 */
public final class BoundHandler implements Function1<Object, Unit> {
    public final ProgressBar progressBar;

    public BoundHandler(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
    }

    @Override
    public final Unit invoke(Object share) {
        progressBar.setProgress((int) (((Float) share) * progressBar.getMax()));
        return Unit.INSTANCE;
    }
}
