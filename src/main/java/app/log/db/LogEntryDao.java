/*
 * Room queries on the log table: an insert replaces any row with a clashing key, a read returns at
 * most count rows in no set order, and a delete matches rows by key.
 */
package app.log.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zentatix.android.profiler.log.store.LogEntry;

import java.util.List;

@Dao
public interface LogEntryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(LogEntry user);

    @Query("SELECT * FROM logentry limit :count")
    List<LogEntry> getRecentEntries(int count);

    @Delete
    void delete(List<LogEntry> entryList);
}
