/*
 * Stands in for the image-picker library that the channel screen starts for pictures, which no
 * package registry serves. It holds only what the app calls, written from those calls.
 */
package app.source;

/**
 * Where a picked picture comes from.
 */
public enum MediaSource {
    GALLERY,
    CAMERA
}
