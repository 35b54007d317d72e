package channels;

import androidx.lifecycle.LiveData;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import java.util.List;

import app.database.AttachmentDao;

/**
 * The files sent in a channel, as far as this device stored them.
 */
public final class ChannelAttachmentRepository {
    public final AttachmentDao attachmentDao;

    public ChannelAttachmentRepository(AttachmentDao attachmentDao) {
        this.attachmentDao = attachmentDao;
    }

    /**
     * Newest first, again after every change.
     */
    public final LiveData<List<Attachment>> observeAttachments(String channelId) {
        return attachmentDao.observeByChannelId(channelId);
    }
}
