package app.messages

/**
 * Slot of the channel screen for camera capture. The camera is opened through the media picker
 * with request code 103; this object adds nothing.
 */
class CameraCapture
