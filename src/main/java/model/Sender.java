package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.Collections;
import java.util.Map;

import converter.Converters;

/**
 * The author of a comment: a user, page or workspace, with its display name and avatar. imageUrls
 * maps an image kind ("avatar") to its url.
 */
@Entity(tableName = "sender", primaryKeys = {"id"})
@TypeConverters(Converters.class)
public final class Sender {
    /**
     * Stands for a comment whose author the backend did not send.
     */
    public static final Sender EMPTY = new Sender("", null, 0L, 0L, null, null, null, false, Collections.emptyMap(), null, false);

    @NonNull
    public final String id;

    public final String slug;

    public final long created;

    public final long modified;

    public final String displayName;

    public final String displayNameInitials;

    public final String color;

    public final boolean senderIsPublic;

    public final Map<String, String> imageUrls;

    public final String typeName;

    public final boolean externalWorkspaceMember;

    public Sender(@NonNull String id, String slug, long created, long modified, String displayName,
                  String displayNameInitials, String color, boolean senderIsPublic, Map<String, String> imageUrls,
                  String typeName, boolean externalWorkspaceMember) {
        this.id = id;
        this.slug = slug;
        this.created = created;
        this.modified = modified;
        this.displayName = displayName;
        this.displayNameInitials = displayNameInitials;
        this.color = color;
        this.senderIsPublic = senderIsPublic;
        this.imageUrls = imageUrls;
        this.typeName = typeName;
        this.externalWorkspaceMember = externalWorkspaceMember;
    }
}
