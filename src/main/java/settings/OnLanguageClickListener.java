package settings;

/**
 * Receives taps on the rows of the language list. The rows hand the tap to ViewActionListener,
 * which works on the implementing screen directly, so this type only marks who gets the taps.
 */
public interface OnLanguageClickListener {
}
