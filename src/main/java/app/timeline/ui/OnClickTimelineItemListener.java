package app.timeline.ui;

import java.util.List;

/**
 * Taps on the media of a timeline row: its image gallery and its file attachments.
 */
public interface OnClickTimelineItemListener {
    /** The image at position of the row's images (list) was tapped. */
    void onImagesClick(int position, List<?> list);

    /** A file attachment was tapped; fileName is null when the row does not show one. */
    void onDownloadClick(String downloadUrl, String fileName);
}
