package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs a bound timeline query for CoroutinesRoom and releases it afterwards. The kind picks the
 * result: 0 the first row as a TimelineItem, 3 the likes of the first row; null when there is no
 * row.
 */
public final class TimelineQueryCallable implements Callable<Object> {
    private final TimelineDao timelineDao;

    private final RoomSQLiteQuery query;

    private final int kind;

    public TimelineQueryCallable(TimelineDao timelineDao, RoomSQLiteQuery query, int kind) {
        this.timelineDao = timelineDao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(timelineDao.database, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            switch (kind) {
                case 0:
                    return timelineDao.readItem(cursor);
                case 3:
                    return timelineDao.converters.toLikeCountResponse(cursor.isNull(0) ? null : cursor.getString(0));
                default:
                    throw new IllegalArgumentException("Unknown query kind " + kind);
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
