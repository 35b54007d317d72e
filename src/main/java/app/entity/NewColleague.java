package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A colleague who joined the network recently, by contact id, with the time of joining and
 * whether the user has seen the colleague in the list yet.
 */
@Entity(tableName = "newColleagues")
public final class NewColleague {
    @PrimaryKey
    @NonNull
    public final String id;
    public final long joinedTs;
    public final boolean userHasSeen;

    public NewColleague(@NonNull String id, long joinedTs, boolean userHasSeen) {
        this.id = id;
        this.joinedTs = joinedTs;
        this.userHasSeen = userHasSeen;
    }
}
