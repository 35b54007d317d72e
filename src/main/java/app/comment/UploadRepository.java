package app.comment;

import android.os.CancellationSignal;

import parcel.FunctionMapper;

import com.quaranix.messenger.android.io.model.UploadState;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import d9.g0_2;
import d9.l0_2;
import d9.q0_2;

import java.util.TreeMap;

import qr.Intrinsics;

import app.links.Uniqizer;

import app.channel.ui.MessageWithUploads;

import app.realtime.FunctionConsumer;

import app.dao.AttachmentQueryDao;
import app.dao.AttachmentUploadDao;
import app.dao.FileUploadDao;
import app.dao.FileUploadQueryCallable;
import app.dao.MessageDao;
import app.dao.UploadDao;
import app.dao.UploadDaoImpl;

import app.entity.FileUpload;
import app.entity.UploadAttachment;

import app.error.ViewModelErrorHandler;

import app.functions.AttachmentLinkFunction;

import app.tasks.UploadCallable;

import up.b0_2;
import up.f0_2;
import up.i1_2;
import up.k0_2;

public final class UploadRepository {
    public final gp.o_2 dbScheduler;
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
    public UploadRepository(CoyoDatabase database, gp.o_2 dbScheduler, ViewModelErrorHandler errorHandler, Uniqizer uniquizer) {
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
        gp.h_2 source = new f0_2(task).o().n(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(3);
        FunctionConsumer onSuccess = new FunctionConsumer(25, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 3);
        source.l(onSuccess, new FunctionConsumer(26, errorReporter));
    }

    public final void startUpload(FileUpload upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // Index 0 makes UploadTask insert rather than upsert; an insert error goes to
        // errorHandler, not to the caller.
        UploadTask uploadTask = new UploadTask(this, upload, 0);
        gp.p_2 single = new vp.j_2(uploadTask, 1).g(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(0);
        FunctionConsumer onSuccess = new FunctionConsumer(19, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 0);
        FunctionConsumer onError = new FunctionConsumer(20, errorReporter);
        single.e(new pp.g_2(onSuccess, onError));
    }

    public final void cancelUpload(String uploadId) {
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        // uploadId must be non-null; errors from the cancel work go to errorHandler through
        // ErrorReporter index 1.
        UploadCallable task = new UploadCallable(4, this, uploadId);
        gp.h_2 source = new f0_2(task).n(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(1);
        FunctionConsumer onSuccess = new FunctionConsumer(21, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 1);
        source.l(onSuccess, new FunctionConsumer(22, errorReporter));
    }

    public final i1_2 observeAttachmentUpload(String attachmentId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        FileUploadDao queries = fileUploadQueries;
        queries.getClass();
        TreeMap queryMap = d9.m0_2.r0;
        // Because of LIMIT 1, each result is a list of zero or one rows; the join keeps only
        // uploads linked to this attachmentId.
        d9.m0_2 statement = l0_2.b(1, "SELECT file_upload.* FROM file_upload JOIN attachment_upload ON (file_upload.id = attachment_upload.id) WHERE attachment_upload.attachmentId = ? LIMIT 1");
        if (attachmentId == null) {
            statement.Y(1);
        } else {
            statement.l(1, attachmentId);
        }
        // These are the tables the query reads; keep this list in step with the SQL if the join
        // changes.
        String[] tables = {"file_upload", "attachment_upload"};
        FileUploadQueryCallable callable = new FileUploadQueryCallable(queries, statement, 3);
        b0_2 flow = q0_2.a(queries.database, tables, callable);
        FileUpload value = (FileUpload) FileUpload.empty.getValue();
        // An empty result becomes FileUpload.empty's value, so subscribers get a placeholder
        // instead of nothing.
        FirstOrDefault firstOrDefault = new FirstOrDefault(value, 0);
        FunctionMapper mapper = new FunctionMapper(firstOrDefault);
        gp.h_2 mapped = new k0_2(flow, mapper, 0);
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        i1_2 subscribed = mapped.n(dbScheduler);
        Intrinsics.checkNotNullExpressionValue(subscribed, "subscribeOn(...)");
        return subscribed;
    }

    public final Object getUploadedFiles(gr.Continuation continuation) {
        FileUploadDao queries = fileUploadQueries;
        queries.getClass();
        TreeMap queryMap = d9.m0_2.r0;
        // The query binds no arguments. Both conditions must hold, so a row marked UPLOADED with a
        // null uploaded column is left out.
        d9.m0_2 statement = l0_2.b(0, "SELECT * FROM file_upload WHERE uploaded IS NOT NULL AND uploadState = 'UPLOADED'");
        CancellationSignal signal = new CancellationSignal();
        FileUploadQueryCallable callable = new FileUploadQueryCallable(queries, statement, 2);
        return hh.l_2.i(queries.database, false, signal, callable, continuation);
    }

    public final void linkAttachment(String attachmentId, String fileUploadId, MessageWithUploads messageWithUploads) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        Intrinsics.checkNotNullParameter(fileUploadId, "fileUploadId");
        Intrinsics.checkNotNullParameter(messageWithUploads, "messageWithUploads");
        MessageDao attachmentDao = this.attachmentDao;
        g0_2 db = attachmentDao.database;
        // The three deletes below run on the calling thread before the combined Single is built;
        // only the combining step is given dbScheduler.
        db.b();
        m.d_2 statementPool = attachmentDao.deleteByFileUploadIdStatement;
        j9.g_2 stmt = statementPool.c();
        if (fileUploadId == null) {
            stmt.Y(1);
        } else {
            stmt.l(1, fileUploadId);
        }
        int count;
        try {
            db.c();
            // db.m() in the inner finally runs even when stmt.p() throws; the outer finally calls
            // statementPool.f(stmt) in every case.
            try {
                count = stmt.p();
                db.r();
            } finally {
                db.m();
            }
        } finally {
            statementPool.f(stmt);
        }
        // A throw from any delete propagates to the caller, skips the later deletes, and never
        // reaches errorHandler.
        vp.b_2 first = gp.p_2.c(count);
        AttachmentUploadDao queries = this.attachmentUploadQueries;
        g0_2 db1 = queries.database;
        db1.b();
        m.d_2 statementPool1 = queries.deleteByAttachmentIdStatement;
        j9.g_2 stmt1 = statementPool1.c();
        if (attachmentId == null) {
            stmt1.Y(1);
        } else {
            stmt1.l(1, attachmentId);
        }
        int count1;
        try {
            db1.c();
            try {
                count1 = stmt1.p();
                db1.r();
            } finally {
                db1.m();
            }
        } finally {
            statementPool1.f(stmt1);
        }
        vp.b_2 second = gp.p_2.c(count1);
        UploadDaoImpl uploadQueries = (UploadDaoImpl) this.uploadDao;
        g0_2 db2 = uploadQueries.database;
        db2.b();
        m.d_2 statementPool2 = uploadQueries.deleteByAttachmentIdStatement;
        j9.g_2 stmt2 = statementPool2.c();
        if (attachmentId == null) {
            stmt2.Y(1);
        } else {
            stmt2.l(1, attachmentId);
        }
        int count2;
        try {
            db2.c();
            try {
                count2 = stmt2.p();
                db2.r();
            } finally {
                db2.m();
            }
        } finally {
            statementPool2.f(stmt2);
        }
        // The three row counts, messageWithUploads and fileUploadId feed AttachmentLinkFunction
        // index 10; errors after this point go to errorHandler.
        gp.p_2 combined = gp.p_2.h(first, second, gp.p_2.c(count2), new AttachmentLinkFunction(10, messageWithUploads, fileUploadId, this)).g(dbScheduler);
        ActionDispatcher dispatcher = new ActionDispatcher(4);
        FunctionConsumer onSuccess = new FunctionConsumer(27, dispatcher);
        ErrorReporter errorReporter = new ErrorReporter(this, 4);
        FunctionConsumer onError = new FunctionConsumer(28, errorReporter);
        combined.e(new pp.g_2(onSuccess, onError));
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
