package com.quaranix.messenger.android.io.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quaranix.messenger.android.feature.home.news.FeedItem;
import com.quaranix.messenger.android.io.persistence.data.Attachment;
import com.quaranix.messenger.android.io.persistence.data.Page;

import ag.AttachmentUpload;
import ag.Channel;
import ag.Contact;
import ag.MessageAttachment;
import app.dao.AttachmentUploadDao;
import app.dao.ChannelDraftDao;
import app.dao.ChannelPinDao;
import app.dao.FileUploadDao;
import app.dao.UnreadMessageCountDao;
import app.database.AttachmentDao;
import app.database.ChannelMemberDao;
import app.database.ChannelSettingsDao;
import app.database.MessageDao;
import app.database.UserDao;
import app.db.NewColleagueDao;
import app.entity.ChannelDraft;
import app.entity.ChannelMember;
import app.entity.Message;
import app.entity.MessageCreator;
import app.entity.NewColleague;
import app.entity.Notification;
import app.entity.UnreadMessageCount;
import app.model.ChannelPin;
import dao.ChannelDao;
import dao.NewsDao;
import dao.PageDao;
import db.NotificationDao;
import model.FileUpload;
import zf.ChannelCursorDao;
import zf.ContactDao;
import zf.UploadDao;
import zf.UploadLinkDao;

/**
 * The app's database on disk: chat channels with their members, drafts, unread counts and pins,
 * messages with their attachments and uploads, contacts, notifications and new colleagues.
 */
@Database(
        entities = {
                Message.class,
                MessageCreator.class,
                ChannelMember.class,
                ChannelDraft.class,
                UnreadMessageCount.class,
                ChannelPin.class,
                Channel.class,
                Contact.class,
                Attachment.class,
                MessageAttachment.class,
                FileUpload.class,
                AttachmentUpload.class,
                Notification.class,
                NewColleague.class,
                Page.class,
                FeedItem.class
        },
        version = 1,
        exportSchema = false
)
public abstract class CoyoDatabase extends RoomDatabase {
    public static final String NAME = "coyo.db";

    public abstract MessageDao messageDao();

    public abstract ChannelDao channelDao();

    public abstract ChannelCursorDao channelCursorDao();

    public abstract ChannelMemberDao channelMemberDao();

    public abstract ChannelDraftDao channelDraftDao();

    public abstract UnreadMessageCountDao unreadMessageCountDao();

    public abstract ChannelPinDao channelPinDao();

    public abstract ContactDao contactDao();

    public abstract UserDao userDao();

    public abstract AttachmentDao attachmentDao();

    public abstract UploadLinkDao uploadLinkDao();

    public abstract UploadDao uploadDao();

    public abstract FileUploadDao fileUploadDao();

    public abstract AttachmentUploadDao attachmentUploadDao();

    public abstract NotificationDao notificationDao();

    public abstract NewColleagueDao newColleagueDao();

    public abstract PageDao pageDao();

    public abstract NewsDao newsDao();

    public abstract ChannelSettingsDao channelSettingsDao();
}
