package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.database.MessageDao;

/**
 * Runs a one-column query over the messages that yields a time, such as the newest created value
 * of a channel. A channel without messages gives 0.
 */
public final class MessageQueryCallable implements Callable<Long> {
    public final MessageDao messageDao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public MessageQueryCallable(MessageDao messageDao, RoomSQLiteQuery query, int kind) {
        this.messageDao = messageDao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Long call() {
        Cursor cursor = messageDao.database.query(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }
}
