package reactions;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Collections;

import model.Sender;

/**
 * One reaction to a target as the backend lists it: who reacted and with which reaction. position
 * keeps the backend's order across the pages loaded so far.
 */
@Entity(tableName = "likesEntity", primaryKeys = {"targetId", "targetType", "id"})
public final class LikeEntry {
    @NonNull
    public final String targetId;

    @NonNull
    public final String targetType;

    /**
     * The id of the sender who reacted.
     */
    @NonNull
    public final String id;

    public final String name;

    /**
     * The sender's type, such as "user" or "page".
     */
    public final String type;

    public final String reactionType;

    public final String imageUrl;

    public final int position;

    public LikeEntry(@NonNull String targetId, @NonNull String targetType, @NonNull String id, String name, String type,
                     String reactionType, String imageUrl, int position) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.id = id;
        this.name = name;
        this.type = type;
        this.reactionType = reactionType;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    /**
     * The sender who reacted, as the screens that open a sender's profile take it.
     */
    public Sender getAuthor() {
        return new Sender(id, null, 0L, 0L, name, null, null, false,
                imageUrl == null ? Collections.emptyMap() : Collections.singletonMap("avatar", imageUrl), type, false);
    }
}
