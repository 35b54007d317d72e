package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ag.Contact;
import app.entity.MessageCreator;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;

@Dao
public abstract class ChannelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertContacts(List<Contact> contacts);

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
}
