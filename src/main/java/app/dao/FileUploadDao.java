package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import ag.FileUpload;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;

@Dao
public abstract class FileUploadDao {
    @Query("SELECT * FROM file_upload WHERE uploadState = 'PENDING'")
    protected abstract Flow<List<FileUpload>> observePendingUploads();

    /**
     * The uploads waiting to be sent, again after every change of the table.
     */
    public Flowable<List<FileUpload>> getPendingUploads() {
        return RxConvertKt.asFlowable(observePendingUploads(), EmptyCoroutineContext.INSTANCE);
    }
}
