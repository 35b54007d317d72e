package com.quaranix.messenger.android.io.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import ag.AttachmentUpload;
import ag.Channel;
import ag.Contact;
import ag.FileUpload;
import ag.Message;
import ag.MessageAttachment;
import app.entity.MessageCreator;
import app.dao.FileUploadDao;
import app.database.AttachmentDao;
import app.database.MessageDao;
import app.database.UserDao;
import dao.ChannelDao;
import zf.ChannelCursorDao;
import zf.ContactDao;
import zf.UploadDao;
import zf.UploadLinkDao;

/**
 * The app's database on disk: chat messages, their attachments and uploads, and contacts.
 */
@Database(
        entities = {
                Message.class,
                MessageCreator.class,
                Channel.class,
                Contact.class,
                Attachment.class,
                MessageAttachment.class,
                FileUpload.class,
                AttachmentUpload.class
        },
        version = 1,
        exportSchema = false
)
public abstract class CoyoDatabase extends RoomDatabase {
    public static final String NAME = "coyo.db";

    public abstract MessageDao messageDao();

    public abstract ChannelDao channelDao();

    public abstract ChannelCursorDao channelCursorDao();

    public abstract ContactDao contactDao();

    public abstract UserDao userDao();

    public abstract AttachmentDao attachmentDao();

    public abstract UploadLinkDao uploadLinkDao();

    public abstract UploadDao uploadDao();

    public abstract FileUploadDao fileUploadDao();
}
