package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;

import java.util.concurrent.Callable;

/**
 * Reads the like count of the one-column query "SELECT likeCountResponse ..." and releases the
 * query afterwards. null when no comment matches.
 */
public final class LikeCountCallable implements Callable<LikeCountResponse> {
    private final CommentDao dao;
    private final RoomSQLiteQuery query;

    public LikeCountCallable(CommentDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public LikeCountResponse call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return dao.converters.toLikeCountResponse(cursor.isNull(0) ? null : cursor.getString(0));
        } finally {
            cursor.close();
            query.release();
        }
    }
}
