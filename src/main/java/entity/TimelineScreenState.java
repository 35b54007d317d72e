package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * What the current user may do with one timeline item, as the server last said.
 */
@Entity(tableName = "permissions")
public final class TimelineScreenState {
    @PrimaryKey
    @NonNull
    public final String id;
    public final boolean edit;
    public final boolean like;
    public final boolean share;
    public final boolean comment;
    public final Boolean delete;
    public final Boolean actAsSender;
    public final Boolean accessOriginalAuthor;
    public final Boolean sticky;

    public TimelineScreenState(@NonNull String id, boolean edit, boolean like, boolean share, boolean comment, Boolean delete, Boolean actAsSender, Boolean accessOriginalAuthor, Boolean sticky) {
        this.id = id;
        this.edit = edit;
        this.like = like;
        this.share = share;
        this.comment = comment;
        this.delete = delete;
        this.actAsSender = actAsSender;
        this.accessOriginalAuthor = accessOriginalAuthor;
        this.sticky = sticky;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineScreenState)) {
            return false;
        }
        TimelineScreenState that = (TimelineScreenState) other;
        return id.equals(that.id) && edit == that.edit && like == that.like && share == that.share && comment == that.comment
                && Objects.equals(delete, that.delete) && Objects.equals(actAsSender, that.actAsSender)
                && Objects.equals(accessOriginalAuthor, that.accessOriginalAuthor) && Objects.equals(sticky, that.sticky);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, edit, like, share, comment, delete, actAsSender, accessOriginalAuthor, sticky);
    }

    @Override
    public String toString() {
        return "TimelineScreenState(id=" + id + ", edit=" + edit + ", like=" + like + ", share=" + share + ", comment=" + comment
                + ", delete=" + delete + ", actAsSender=" + actAsSender + ", accessOriginalAuthor=" + accessOriginalAuthor
                + ", sticky=" + sticky + ')';
    }
}
