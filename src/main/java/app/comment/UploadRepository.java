package app.comment;

import android.net.Uri;
import android.os.CancellationSignal;
import ag.AttachmentUpload;

import com.quaranix.messenger.android.io.model.UploadState;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import androidx.room.RoomDatabase;
import d9.q0_2;

import kotlin.jvm.internal.Intrinsics;

import app.links.Uniqizer;

import app.channel.ui.MessageWithUploads;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.dao.AttachmentUploadDao;
import app.dao.FileUploadDao;
import app.database.MessageDao;
import zf.UploadDao;

import model.FileUpload;
import app.entity.UploadAttachment;
import ag.MessageAttachment;

import errors.ViewModelErrorHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class UploadRepository {
    public final io.reactivex.rxjava3.core.Scheduler dbScheduler;
    public final ViewModelErrorHandler errorHandler;
    public final UploadDao uploadDao;
    public final MessageDao attachmentDao;
    public final FileUploadDao fileUploadQueries;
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
        this.attachmentDao = database.messageDao();
        this.fileUploadQueries = database.fileUploadDao();
        this.attachmentUploadQueries = database.attachmentUploadDao();
    }

    /**
     * Stores a pending upload of the file at uri for the channel, to be attached to the next
     * message sent there. sendOriginalFile keeps videos and voice recordings as they are; a null
     * fileName leaves the name to the uri.
     */
    public final void addUpload(String channelId, String uploadId, Uri uri, String fileName, boolean sendOriginalFile) {
        FileUpload fileUpload = new FileUpload(uploadId, null, uri.toString(), fileName, null, null,
                System.currentTimeMillis(), null, UploadState.PENDING, sendOriginalFile);
        fileUploadQueries.database.runInTransaction(() -> {
            fileUploadQueries.insert(fileUpload);
            attachmentUploadQueries.insert(new AttachmentUpload(uploadId, null, channelId));
        });
    }

    public final void addUpload(String channelId, String uploadId, Uri uri, boolean sendOriginalFile) {
        addUpload(channelId, uploadId, uri, null, sendOriginalFile);
    }

    public final void submitUpload(UploadAttachment upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // The file upload and its link are stored in one transaction; failures reach errorHandler
        // through ErrorReporter rather than the caller.
        io.reactivex.rxjava3.core.Observable source = Observable.fromCallable(() -> fileUploadQueries.database.runInTransaction(() -> {
            fileUploadQueries.insert(upload.fileUpload);
            attachmentUploadQueries.insert(upload.attachmentUpload);
            return upload;
        })).subscribeOn(dbScheduler);
        ErrorReporter errorReporter = new ErrorReporter(this, 3);
        source.subscribe(Functions.emptyConsumer(), errorReporter::invoke);
    }

    public final void startUpload(FileUpload upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // Index 0 makes UploadTask insert rather than upsert; an insert error goes to
        // errorHandler, not to the caller.
        UploadTask uploadTask = new UploadTask(this, upload, 0);
        io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.fromCallable(uploadTask).subscribeOn(dbScheduler);
        ErrorReporter errorReporter = new ErrorReporter(this, 0);
        single.subscribe(Functions.emptyConsumer(), errorReporter::invoke);
    }

    public final void cancelUpload(String uploadId) {
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        // uploadId must be non-null; errors from the cancel work go to errorHandler through
        // ErrorReporter index 1.
        io.reactivex.rxjava3.core.Observable source = Observable.fromCallable(() -> fileUploadQueries.database.runInTransaction(() -> {
            attachmentUploadQueries.deleteById(uploadId);
            return fileUploadQueries.deleteById(uploadId);
        })).subscribeOn(dbScheduler);
        ErrorReporter errorReporter = new ErrorReporter(this, 1);
        source.subscribe(Functions.emptyConsumer(), errorReporter::invoke);
    }

    public final Observable observeAttachmentUpload(String attachmentId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        FileUploadDao queries = fileUploadQueries;
        // Because of LIMIT 1, each result is a list of zero or one rows; the join keeps only
        // uploads linked to this attachmentId.
        // These are the tables the query reads; keep this list in step with the SQL if the join
        // changes.
        String[] tables = {"file_upload", "attachment_upload"};
        Observable flow = q0_2.a(queries.database, tables, () -> queries.findByAttachmentId(attachmentId));
        FileUpload value = FileUpload.NONE;
        // An empty result becomes FileUpload.NONE, so subscribers get a placeholder
        // instead of nothing.
        FirstOrDefault firstOrDefault = new FirstOrDefault(value, 0);
        io.reactivex.rxjava3.core.Observable mapped = new ObservableMap(flow, firstOrDefault::invoke);
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        Observable subscribed = mapped.subscribeOn(dbScheduler);
        Intrinsics.checkNotNullExpressionValue(subscribed, "subscribeOn(...)");
        return subscribed;
    }

    public final Object getUploadedFiles(kotlin.coroutines.Continuation<? super java.util.List<FileUpload>> continuation) {
        FileUploadDao queries = fileUploadQueries;
        // Both conditions must hold, so a row marked UPLOADED with a null uploaded column is left
        // out.
        CancellationSignal signal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(queries.database, false, signal, queries::getUploadedFiles, continuation);
    }

    public final void linkAttachment(String attachmentId, String fileUploadId, MessageWithUploads messageWithUploads) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        Intrinsics.checkNotNullParameter(fileUploadId, "fileUploadId");
        Intrinsics.checkNotNullParameter(messageWithUploads, "messageWithUploads");
        // The three deletes below run on dbScheduler in one transaction together with the insert
        // and the assignment.
        io.reactivex.rxjava3.core.Single combined = io.reactivex.rxjava3.core.Single.fromCallable(() -> fileUploadQueries.database.runInTransaction(() -> {
            int count = attachmentDao.deleteAttachmentLinks(fileUploadId);
            // A throw from any step rolls back the whole transaction and reaches errorHandler.
            int count1 = attachmentUploadQueries.deleteByAttachmentId(attachmentId);
            int count2 = uploadDao.deleteMessageLinks(attachmentId);
            // Once the old links are gone the message takes the attachment and the upload is
            // assigned to it.
            uploadDao.insertMessageAttachment(new MessageAttachment(messageWithUploads.message.id, attachmentId));
            return uploadDao.assignAttachment(attachmentId, fileUploadId) > 0;
        })).subscribeOn(dbScheduler);
        ErrorReporter errorReporter = new ErrorReporter(this, 4);
        combined.subscribe(Functions.emptyConsumer(), errorReporter::invoke);
    }

    public final FileUpload renameUpload(FileUpload fileUpload, Long size, String fileName, String contentType) {
        Intrinsics.checkNotNullParameter(fileUpload, "fileUpload");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // size may be null and is copied as given; the insert runs synchronously on the calling
        // thread.
        FileUpload renamed = new FileUpload(fileUpload.id, fileUpload.serverUid, fileUpload.localUri, fileName, contentType, size, fileUpload.created, fileUpload.uploaded, fileUpload.uploadState, fileUpload.sendOriginalFile);
        return (FileUpload) fileUploadQueries.insert(renamed);
    }

    public final FileUpload updateUploadState(FileUpload upload, UploadState uploadState) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        Intrinsics.checkNotNullParameter(uploadState, "uploadState");
        // Returns the local copy, not a row re-read after the update.
        FileUpload updated = new FileUpload(upload.id, upload.serverUid, upload.localUri, upload.filename, upload.contentType, upload.length, upload.created, upload.uploaded, uploadState, upload.sendOriginalFile);
        fileUploadQueries.update(updated);
        return updated;
    }
}
