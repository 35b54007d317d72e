package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;

import converter.Converters;

import java.util.List;

/**
 * One stored timeline item. internalId orders the rows of a timeline; timelineSenderId names the
 * timeline (the sender whose timeline was loaded) the row belongs to. The remaining columns are
 * the item as the server sent it plus what the app adds: bookmark, confirmation, story target and
 * whether a translation is offered.
 */
@Entity(tableName = "timelineItems")
@TypeConverters(Converters.class)
public final class TimelineItem {
    public Integer internalId;
    @PrimaryKey
    @NonNull
    public String id = "";
    public TimelineData data;
    @NonNull
    public String timelineSenderId = "";
    public SenderItemResponse author;
    public SenderItemResponse recipient;
    @NonNull
    public TimelineItemType itemType = TimelineItemType.POST;
    public long created;
    public Long stickyExpiry;
    public Boolean restricted;
    public Boolean unread;
    public Boolean parentPublic;
    public String remoteReference;
    public Boolean reportThresholdExceeded;
    public LikeCountResponse likeCountResponse;
    public RelevantShareResponse relevantShareResponse;
    public Integer commentCount;
    public List<String> linkPreviews;
    public List<String> videoPreviews;
    public PermissionsResponse permissions;
    public String subscriptionToken;
    public String articleId;
    public boolean savedBookmark;
    public String bookMarkId;
    public boolean isPostConfirmed;
    public StoryTargetItemResponse storyTarget;
    public boolean subscribedForNotifications;
    public boolean isTranslatable;
    public List<String> praisedSenders;

    /**
     * A copy of item with the given values. Bit i of mask set (counting internalId as bit 0) keeps
     * the item's own value for the i-th argument instead.
     */
    public static TimelineItem copyWithInternalId(TimelineItem item, Integer internalId, String id, TimelineData data, String timelineSenderId, SenderItemResponse author, long created, SenderItemResponse recipient, TimelineItemType itemType, Long stickyExpiry, String remoteReference, int mask) {
        TimelineItem copy = new TimelineItem();
        copy.internalId = (mask & 1) != 0 ? item.internalId : internalId;
        copy.id = (mask & 2) != 0 ? item.id : id;
        copy.data = (mask & 4) != 0 ? item.data : data;
        copy.timelineSenderId = (mask & 8) != 0 ? item.timelineSenderId : timelineSenderId;
        copy.author = (mask & 16) != 0 ? item.author : author;
        copy.created = (mask & 32) != 0 ? item.created : created;
        copy.recipient = (mask & 64) != 0 ? item.recipient : recipient;
        copy.itemType = (mask & 128) != 0 ? item.itemType : itemType;
        copy.stickyExpiry = (mask & 256) != 0 ? item.stickyExpiry : stickyExpiry;
        copy.remoteReference = (mask & 512) != 0 ? item.remoteReference : remoteReference;
        copy.restricted = item.restricted;
        copy.unread = item.unread;
        copy.parentPublic = item.parentPublic;
        copy.reportThresholdExceeded = item.reportThresholdExceeded;
        copy.likeCountResponse = item.likeCountResponse;
        copy.relevantShareResponse = item.relevantShareResponse;
        copy.commentCount = item.commentCount;
        copy.linkPreviews = item.linkPreviews;
        copy.videoPreviews = item.videoPreviews;
        copy.permissions = item.permissions;
        copy.subscriptionToken = item.subscriptionToken;
        copy.articleId = item.articleId;
        copy.savedBookmark = item.savedBookmark;
        copy.bookMarkId = item.bookMarkId;
        copy.isPostConfirmed = item.isPostConfirmed;
        copy.storyTarget = item.storyTarget;
        copy.subscribedForNotifications = item.subscribedForNotifications;
        copy.isTranslatable = item.isTranslatable;
        copy.praisedSenders = item.praisedSenders;
        return copy;
    }

    /**
     * The item's permissions as a screen state row. A flag is true only when the server said true.
     */
    public TimelineScreenState toScreenState() {
        PermissionsResponse p = permissions;
        return new TimelineScreenState(id,
                p != null && Boolean.TRUE.equals(p.getEdit()),
                p != null && Boolean.TRUE.equals(p.getLike()),
                p != null && Boolean.TRUE.equals(p.getShare()),
                p != null && Boolean.TRUE.equals(p.getComment()),
                p != null && Boolean.TRUE.equals(p.getDelete()),
                p != null && Boolean.TRUE.equals(p.getActAsSender()),
                p != null && Boolean.TRUE.equals(p.getAccessOriginalAuthor()),
                p != null && Boolean.TRUE.equals(p.getSticky()));
    }
}
