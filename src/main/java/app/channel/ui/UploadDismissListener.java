/*
 * Callback that receives the upload whose dismiss button was pressed.
 */
package app.channel.ui;

import model.FileUpload;

public interface UploadDismissListener {
    void onUploadDismissed(FileUpload upload);
}
