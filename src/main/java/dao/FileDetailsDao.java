package dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaranix.messenger.android.io.persistence.data.FileDetails;

import java.util.List;

@Dao
public interface FileDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FileDetails> files);

    @Query("DELETE FROM file_details WHERE senderId = :senderId AND parentId = :parentId")
    void deleteFolderContent(String senderId, String parentId);

    /**
     * The folder's files in the backend's order.
     */
    @Query("SELECT * FROM file_details WHERE senderId = :senderId AND parentId = :parentId ORDER BY position")
    DataSource.Factory<Integer, FileDetails> getFiles(String senderId, String parentId);

    @Query("SELECT COUNT(*) FROM file_details WHERE senderId = :senderId AND parentId = :parentId")
    int countFiles(String senderId, String parentId);

    @Query("SELECT * FROM file_details WHERE id = :id")
    LiveData<FileDetails> observeFile(String id);
}
