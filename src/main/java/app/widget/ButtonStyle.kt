package app.widget

/**
 * The look of a button widget, after the web's button classes.
 */
enum class ButtonStyle {
    BTN_DEFAULT,
    BTN_PRIMARY,
    BTN_INFO,
    BTN_SUCCESS,
    BTN_WARNING,
    BTN_DANGER
}
