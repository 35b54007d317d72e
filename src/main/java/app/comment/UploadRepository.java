package app.comment;

import android.os.CancellationSignal;

import parcel.FunctionMapper;

import com.quaranix.messenger.android.io.model.UploadState;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import d9.q0_2;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import app.links.Uniqizer;

import app.channel.ui.MessageWithUploads;

import app.realtime.FunctionConsumer;

import app.dao.AttachmentQueryDao;
import app.dao.AttachmentUploadDao;
import app.dao.FileUploadDao;
import app.dao.FileUploadQueryCallable;
import app.database.MessageDao;
import zf.UploadDao;
import app.dao.UploadDaoImpl;

import model.FileUpload;
import app.entity.UploadAttachment;

import errors.ViewModelErrorHandler;

import app.functions.AttachmentLinkFunction;

import app.tasks.UploadCallable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class UploadRepository {
    public final io.reactivex.rxjava3.core.Scheduler dbScheduler;
    public final ViewModelErrorHandler errorHandler;
    public final UploadDao uploadDao;
    public final MessageDao attachmentDao;
    public final FileUploadDao fileUploadQueries;
    public final AttachmentQueryDao attachmentQueries;
    public final AttachmentUploadDao attachmentUploadQueries;

    /**
     * Each DAO is fetched once here and shared by all methods; a null argument throws before any
     * field is set.
     */
    public UploadRepository(CoyoDatabase database, io.reactivex.rxjava3.core.Scheduler dbScheduler, ViewModelErrorHandler errorHandler, Uniqizer uniquizer) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(dbScheduler, "dbScheduler");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(uniquizer, "uniquizer");
        this.dbScheduler = dbScheduler;
        this.errorHandler = errorHandler;
        this.uploadDao = database.uploadDao();
        database.pendingUploadDao();
        this.attachmentDao = database.messageDao();
        this.fileUploadQueries = database.fileUploadDao();
        this.attachmentQueries = database.attachmentQueryDao();
        this.attachmentUploadQueries = database.attachmentUploadDao();
    }

    public final void submitUpload(UploadAttachment upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // Indices 5, 25, 26 and 3 pick each helper's behaviour; failures reach errorHandler
        // through ErrorReporter rather than the caller.
        UploadCallable task = new UploadCallable(5, this, upload);
        io.reactivex.rxjava3.core.Observable source = new ObservableFromCallable(task).o().n(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(3);
        FunctionConsumer onSuccess = new FunctionConsumer(25, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 3);
        source.subscribe(onSuccess, new FunctionConsumer(26, errorReporter));
    }

    public final void startUpload(FileUpload upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // Index 0 makes UploadTask insert rather than upsert; an insert error goes to
        // errorHandler, not to the caller.
        UploadTask uploadTask = new UploadTask(this, upload, 0);
        io.reactivex.rxjava3.core.Single single = new vp.j_2(uploadTask, 1).g(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(0);
        FunctionConsumer onSuccess = new FunctionConsumer(19, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 0);
        FunctionConsumer onError = new FunctionConsumer(20, errorReporter);
        single.subscribe(new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError));
    }

    public final void cancelUpload(String uploadId) {
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        // uploadId must be non-null; errors from the cancel work go to errorHandler through
        // ErrorReporter index 1.
        UploadCallable task = new UploadCallable(4, this, uploadId);
        io.reactivex.rxjava3.core.Observable source = new ObservableFromCallable(task).n(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(1);
        FunctionConsumer onSuccess = new FunctionConsumer(21, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 1);
        source.subscribe(onSuccess, new FunctionConsumer(22, errorReporter));
    }

    public final Observable observeAttachmentUpload(String attachmentId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        FileUploadDao queries = fileUploadQueries;
        queries.getClass();
        TreeMap queryMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Because of LIMIT 1, each result is a list of zero or one rows; the join keeps only
        // uploads linked to this attachmentId.
        androidx.room.RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT file_upload.* FROM file_upload JOIN attachment_upload ON (file_upload.id = attachment_upload.id) WHERE attachment_upload.attachmentId = ? LIMIT 1", 1);
        if (attachmentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, attachmentId);
        }
        // These are the tables the query reads; keep this list in step with the SQL if the join
        // changes.
        String[] tables = {"file_upload", "attachment_upload"};
        FileUploadQueryCallable callable = new FileUploadQueryCallable(queries, statement, 3);
        Observable flow = q0_2.a(queries.database, tables, callable);
        FileUpload value = (FileUpload) FileUpload.empty.getValue();
        // An empty result becomes FileUpload.empty's value, so subscribers get a placeholder
        // instead of nothing.
        FirstOrDefault firstOrDefault = new FirstOrDefault(value, 0);
        FunctionMapper mapper = new FunctionMapper(firstOrDefault);
        io.reactivex.rxjava3.core.Observable mapped = new ObservableMap(flow, mapper);
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        Observable subscribed = mapped.subscribeOn(dbScheduler);
        Intrinsics.checkNotNullExpressionValue(subscribed, "subscribeOn(...)");
        return subscribed;
    }

    public final Object getUploadedFiles(kotlin.coroutines.Continuation continuation) {
        FileUploadDao queries = fileUploadQueries;
        queries.getClass();
        TreeMap queryMap = androidx.room.RoomSQLiteQuery.queryPool;
        // The query binds no arguments. Both conditions must hold, so a row marked UPLOADED with a
        // null uploaded column is left out.
        androidx.room.RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM file_upload WHERE uploaded IS NOT NULL AND uploadState = 'UPLOADED'", 0);
        CancellationSignal signal = new CancellationSignal();
        FileUploadQueryCallable callable = new FileUploadQueryCallable(queries, statement, 2);
        return androidx.room.CoroutinesRoom.execute(queries.database, false, signal, callable, continuation);
    }

    public final void linkAttachment(String attachmentId, String fileUploadId, MessageWithUploads messageWithUploads) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        Intrinsics.checkNotNullParameter(fileUploadId, "fileUploadId");
        Intrinsics.checkNotNullParameter(messageWithUploads, "messageWithUploads");
        MessageDao attachmentDao = this.attachmentDao;
        RoomDatabase db = attachmentDao.database;
        // The three deletes below run on the calling thread before the combined Single is built;
        // only the combining step is given dbScheduler.
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementPool = attachmentDao.deleteByFileUploadIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statementPool.acquire();
        if (fileUploadId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, fileUploadId);
        }
        int count;
        try {
            db.beginTransaction();
            // db.m() in the inner finally runs even when stmt.p() throws; the outer finally calls
            // statementPool.f(stmt) in every case.
            try {
                count = stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statementPool.release(stmt);
        }
        // A throw from any delete propagates to the caller, skips the later deletes, and never
        // reaches errorHandler.
        io.reactivex.rxjava3.internal.operators.single.SingleJust first = io.reactivex.rxjava3.core.Single.just(count);
        AttachmentUploadDao queries = this.attachmentUploadQueries;
        RoomDatabase db1 = queries.database;
        db1.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementPool1 = queries.deleteByAttachmentIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt1 = statementPool1.acquire();
        if (attachmentId == null) {
            stmt1.bindNull(1);
        } else {
            stmt1.bindString(1, attachmentId);
        }
        int count1;
        try {
            db1.beginTransaction();
            try {
                count1 = stmt1.executeUpdateDelete();
                db1.setTransactionSuccessful();
            } finally {
                db1.endTransaction();
            }
        } finally {
            statementPool1.release(stmt1);
        }
        io.reactivex.rxjava3.internal.operators.single.SingleJust second = io.reactivex.rxjava3.core.Single.just(count1);
        UploadDaoImpl uploadQueries = (UploadDaoImpl) this.uploadDao;
        RoomDatabase db2 = uploadQueries.database;
        db2.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementPool2 = uploadQueries.deleteByAttachmentIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt2 = statementPool2.acquire();
        if (attachmentId == null) {
            stmt2.bindNull(1);
        } else {
            stmt2.bindString(1, attachmentId);
        }
        int count2;
        try {
            db2.beginTransaction();
            try {
                count2 = stmt2.executeUpdateDelete();
                db2.setTransactionSuccessful();
            } finally {
                db2.endTransaction();
            }
        } finally {
            statementPool2.release(stmt2);
        }
        // The three row counts, messageWithUploads and fileUploadId feed AttachmentLinkFunction
        // index 10; errors after this point go to errorHandler.
        io.reactivex.rxjava3.core.Single combined = io.reactivex.rxjava3.core.Single.zip(first, second, io.reactivex.rxjava3.core.Single.just(count2), new AttachmentLinkFunction(10, messageWithUploads, fileUploadId, this)).g(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(4);
        FunctionConsumer onSuccess = new FunctionConsumer(27, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 4);
        FunctionConsumer onError = new FunctionConsumer(28, errorReporter);
        combined.subscribe(new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError));
    }

    public final FileUpload renameUpload(FileUpload fileUpload, Long size, String fileName, String contentType) {
        Intrinsics.checkNotNullParameter(fileUpload, "fileUpload");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // size may be null and is copied as given; the insert runs synchronously on the calling
        // thread.
        FileUpload renamed = FileUpload.copy(fileUpload, null, null, fileName, contentType, size, null, null, 967);
        return (FileUpload) fileUploadQueries.insert(renamed);
    }

    public final FileUpload updateUploadState(FileUpload upload, UploadState uploadState) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        Intrinsics.checkNotNullParameter(uploadState, "uploadState");
        // Returns the local copy, not a row re-read after the update.
        FileUpload updated = FileUpload.copy(upload, null, null, null, null, null, null, uploadState, 767);
        fileUploadQueries.update(updated);
        return updated;
    }
}
