/*
 * A Callable that runs one FileUpload DAO write on whatever thread calls it; startUpload wraps it
 * in Single.fromCallable on dbScheduler with caseIndex 0.
 */
package app.comment;

import model.FileUpload;

import java.util.concurrent.Callable;

// Runs the file upload DAO operation selected by caseIndex.
public final class UploadTask implements Callable {
    public final int caseIndex;
    public final UploadRepository repository;
    public final FileUpload upload;

    public UploadTask(UploadRepository repository, FileUpload upload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.upload = upload;
    }

    @Override
    public final Object call() {
        int caseIndex = this.caseIndex;
        FileUpload upload = this.upload;
        UploadRepository repository = this.repository;
        switch (caseIndex) {
            case 0:
                return (FileUpload) repository.fileUploadQueries.insert(upload);
            // Any caseIndex other than 0 upserts instead; case 0 casts the insert result to
            // FileUpload and fails if it is anything else.
            default:
                return repository.fileUploadQueries.upsert(upload);
        }
    }
}
