package app.data

/**
 * A progress message a screen shows in its status line, e.g. while messages are being sent.
 */
class ProgressEvent(val message: String)
