package app.queries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.dao.ChannelDraftDao;
import app.entity.ChannelDraft;
import com.quaranix.messenger.android.io.model.UploadState;
import model.FileUpload;
import zf.UploadDao;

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
            case 5:
                {
                    // The file_upload columns of the joined rows, under their file_upload_ aliases.
                    Cursor cursor = DBUtil.query(((UploadDao) this.dao).database, this.query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_id");
                        int serverUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_serverUid");
                        int localUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_localUri");
                        int filenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_filename");
                        int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_contentType");
                        int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_length");
                        int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_created");
                        int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_uploaded");
                        int uploadStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_uploadState");
                        int sendOriginalFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_upload_sendOriginalFile");
                        List<FileUpload> uploads = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            uploads.add(new FileUpload(
                                    cursor.getString(idIndex),
                                    cursor.getString(serverUidIndex),
                                    cursor.getString(localUriIndex),
                                    cursor.getString(filenameIndex),
                                    cursor.getString(contentTypeIndex),
                                    cursor.isNull(lengthIndex) ? null : cursor.getLong(lengthIndex),
                                    cursor.getLong(createdIndex),
                                    cursor.isNull(uploadedIndex) ? null : cursor.getLong(uploadedIndex),
                                    UploadState.valueOf(cursor.getString(uploadStateIndex)),
                                    cursor.getInt(sendOriginalFileIndex) != 0));
                        }
                        return uploads;
                    } finally {
                        cursor.close();
                    }
                }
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
            case 10:
                {
                    // A count: the single column of the single row, over the database itself.
                    Cursor cursor = DBUtil.query((RoomDatabase) this.dao, this.query, false, null);
                    try {
                        return cursor.moveToFirst() ? cursor.getInt(0) : 0;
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
