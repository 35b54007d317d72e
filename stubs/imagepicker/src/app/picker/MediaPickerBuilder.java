/*
 * Stands in for the image-picker library that the channel screen starts for pictures, which no
 * package registry serves. It holds only what the app calls, written from those calls.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import app.source.MediaSource;

/**
 * Starts the gallery or the camera for one picture; the result reaches the activity's
 * onActivityResult under the request code it was started with.
 */
public final class MediaPickerBuilder {
    private final Activity activity;
    public MediaSource source = MediaSource.GALLERY;
    private boolean chooser;

    public MediaPickerBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Lets the user choose among the apps that can deliver the picture. */
    public void show() {
        chooser = true;
    }

    public void startForResult(int requestCode) {
        Intent intent = source == MediaSource.CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(chooser ? Intent.createChooser(intent, null) : intent, requestCode);
    }
}
