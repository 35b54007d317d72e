package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The text typed into a channel's input box but not sent yet.
 */
@Entity(tableName = "channel_draft")
public final class ChannelDraft {
    @PrimaryKey
    @NonNull
    public final String channelId;
    @NonNull
    public final String draft;

    public ChannelDraft(@NonNull String channelId, @NonNull String draft) {
        this.channelId = channelId;
        this.draft = draft;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelDraft)) {
            return false;
        }
        ChannelDraft that = (ChannelDraft) other;
        return channelId.equals(that.channelId) && draft.equals(that.draft);
    }

    @Override
    public int hashCode() {
        return channelId.hashCode() * 31 + draft.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelDraft(channelId=" + channelId + ", draft=" + draft + ')';
    }
}
