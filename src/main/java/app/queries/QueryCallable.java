package app.queries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.dao.ChannelDraftDao;
import app.entity.ChannelDraft;

/**
 * Runs a prepared query each time it is called and reads its rows; kind picks the rows' type.
 * The query is released when the callable is collected, as the observed query may run again.
 */
public final class QueryCallable implements Callable {
    public final int kind;
    public final Object dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(int kind, Object dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 6:
                {
                    Cursor cursor = DBUtil.query(((ChannelDraftDao) this.dao).database, this.query, false, null);
                    try {
                        int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                        int draftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draft");
                        List<ChannelDraft> drafts = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            drafts.add(new ChannelDraft(cursor.getString(channelIdIndex), cursor.getString(draftIndex)));
                        }
                        return drafts;
                    } finally {
                        cursor.close();
                    }
                }
            default:
                throw new IllegalStateException("Unknown query kind " + this.kind);
        }
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
