package messages;

/**
 * Makes the snackbars of a screen; a screen holds one and so knows the bar it shows.
 */
public interface SnackBarFactory {
}
