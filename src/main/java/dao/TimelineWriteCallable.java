package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.messenger.android.io.persistence.data.TimelineData;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a timeline write for CoroutinesRoom inside a transaction. The kind picks the write: 2
 * stores new data for the item.
 */
public final class TimelineWriteCallable implements Callable<Unit> {
    private final TimelineDao timelineDao;

    private final TimelineData timelineData;

    private final String timelineItemId;

    private final int kind;

    public TimelineWriteCallable(TimelineDao timelineDao, TimelineData timelineData, String timelineItemId, int kind) {
        this.timelineDao = timelineDao;
        this.timelineData = timelineData;
        this.timelineItemId = timelineItemId;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown write kind " + kind);
        }
        SupportSQLiteStatement statement = timelineDao.updateDataStatement.acquire();
        String data = timelineDao.converters.timelineDataToString(timelineData);
        if (data == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, data);
        }
        if (timelineItemId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, timelineItemId);
        }
        timelineDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            timelineDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            timelineDao.database.endTransaction();
            timelineDao.updateDataStatement.release(statement);
        }
    }
}
