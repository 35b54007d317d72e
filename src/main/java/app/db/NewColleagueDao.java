package app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.entity.NewColleague;

@Dao
public interface NewColleagueDao {
    /**
     * How many new colleagues the user has not seen yet, again after every change.
     */
    @Query("SELECT COUNT(*) FROM newColleagues WHERE userHasSeen = 0")
    LiveData<Integer> observeCount();
}
