package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import ag.Contact;
import app.entity.MessageCreator;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;

@Dao
public abstract class ChannelDao {
    public final RoomDatabase database;
    /**
     * Removes the draft of the channel bound to argument 1.
     */
    public final SharedSQLiteStatement deleteByChannelIdStatement;

    public ChannelDao(RoomDatabase database) {
        this.database = database;
        this.deleteByChannelIdStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM channel_draft WHERE channelId = ?";
            }
        };
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertContacts(List<Contact> contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertChannel(MessageCreator channel);

    /**
     * Stores the channel, replacing an older row of the same id, and returns it.
     */
    public MessageCreator insert(MessageCreator channel) {
        insertChannel(channel);
        return channel;
    }

    @Query("SELECT * FROM channel WHERE id = :id")
    protected abstract Flow<List<MessageCreator>> observeChannelRows(String id);

    /**
     * The stored channel, again after every change of the table; MessageCreator.EMPTY while the
     * channel is not stored.
     */
    public Flowable<MessageCreator> observeChannel(String id) {
        return RxConvertKt.asFlowable(observeChannelRows(id), EmptyCoroutineContext.INSTANCE)
                .map(channels -> channels.isEmpty() ? MessageCreator.EMPTY : channels.get(0));
    }

    /**
     * Removes the stored channel, as when the user left it.
     */
    @Query("DELETE FROM channel WHERE id = :id")
    public abstract void delete(String id);

    /**
     * All stored channels, the one with the latest activity first, again after every change.
     */
    @Query("SELECT * FROM channel ORDER BY lastActivity DESC")
    public abstract LiveData<List<MessageCreator>> observeAll();
}
