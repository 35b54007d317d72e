package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notification of the signed-in user, as the backend sent it; seen once the user has looked at
 * it.
 */
@Entity(tableName = "notification")
public final class Notification {
    @PrimaryKey
    @NonNull
    public final String id;
    public final long created;
    public final boolean seen;
    /** What the notification says, with mentions as "@handle"; null when it has no text. */
    public final String text;
    /** The backend's type name of what the notification is about (see TargetTypeEnum), and its id. */
    public final String targetType;
    public final String targetId;

    public Notification(@NonNull String id, long created, boolean seen, String text, String targetType, String targetId) {
        this.id = id;
        this.created = created;
        this.seen = seen;
        this.text = text;
        this.targetType = targetType;
        this.targetId = targetId;
    }
}
