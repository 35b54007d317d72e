package app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.paging.DataSource;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import ag.Contact;

import app.entity.NewColleague;

@Dao
public interface NewColleagueDao {
    /**
     * How many new colleagues the user has not seen yet, again after every change.
     */
    @Query("SELECT COUNT(*) FROM newColleagues WHERE userHasSeen = 0")
    LiveData<Integer> observeCount();

    /**
     * Marks every new colleague as seen by the user.
     */
    @Query("UPDATE newColleagues SET userHasSeen = 1 WHERE userHasSeen = 0")
    void markAllSeen();

    /**
     * The contacts the given query selects, in pages; the list is invalidated whenever the new
     * colleagues or the contacts change.
     */
    @RawQuery(observedEntities = {NewColleague.class, Contact.class})
    DataSource.Factory<Integer, Contact> getNewColleagues(SupportSQLiteQuery query);
}
