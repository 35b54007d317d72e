package messages;

import com.google.android.material.snackbar.Snackbar;

/**
 * Keeps the snackbar it made last, so the screen can take it away again; null before the first.
 */
public final class DefaultSnackBarFactory implements SnackBarFactory {
    public Snackbar mSnackBar;
}
