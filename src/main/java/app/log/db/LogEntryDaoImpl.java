/*
 * Carries out LogEntryDao against a RoomDatabase. The constructor prepares two statement adapters
 * once: one writes all fourteen LogEntry columns with INSERT OR REPLACE, and the other deletes by
 * id. insert and delete each wrap their adapter call in a transaction. getRecentEntries binds the
 * row limit, reads each column by name from the cursor and builds a list of new LogEntry objects.
 */
package app.log.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentatix.android.profiler.log.store.LogEntry;

import java.util.ArrayList;
import java.util.List;

public final class LogEntryDaoImpl implements LogEntryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<LogEntry> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<LogEntry> deletionAdapter;

  public LogEntryDaoImpl(RoomDatabase database) {
    this.database = database;
    // The column order in this INSERT text fixes the placeholder positions that bind uses, so a
    // column change must touch both. nullif turns an id of 0 into NULL, so when id is the integer
    // primary key, an entry with no id set gets one from SQLite instead of replacing the row
    // stored under 0.
    this.insertionAdapter = new EntityInsertionAdapter<LogEntry>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LogEntry` (`id`,`t`,`l`,`uu`,`d`,`v`,`u`,`tk`,`lg`,`mt`,`nt`,`np`,`c`,`m`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.t);
        // Nullable strings go through bindNull because bindString does not accept null; t and np
        // are primitives and are bound as numbers unconditionally.
        if (value.l == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.l);
        }
        if (value.uu == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uu);
        }
        if (value.d == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.d);
        }
        if (value.v == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.v);
        }
        if (value.u == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.u);
        }
        if (value.tk == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tk);
        }
        if (value.lg == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lg);
        }
        if (value.mt == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mt);
        }
        if (value.nt == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.nt);
        }
        stmt.bindLong(12, value.np);
        if (value.c == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.c);
        }
        if (value.m == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.m);
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entries play no part; an
    // entry whose id is still 0 matches only a row stored with id 0.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LogEntry>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LogEntry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(LogEntry user) {
    // Throws if this thread is inside a suspending transaction, before any database work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(user);
      // Reached only when the insert did not throw; without it endTransaction rolls the insert
      // back, so a failure leaves no row behind.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LogEntry> getRecentEntries(int count) {
    final String _sql = "SELECT * FROM logentry limit ?";
    // The query object comes from Room's shared pool, sized for one argument, and must be released
    // in the finally block after the cursor is closed so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit, and a count of 0 yields an empty list.
    _statement.bindLong(_argIndex, count);
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws IllegalArgumentException before any
      // row is read, and the table's column order does not affect the mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfUu = CursorUtil.getColumnIndexOrThrow(_cursor, "uu");
      final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
      final int _cursorIndexOfU = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
      final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
      final int _cursorIndexOfLg = CursorUtil.getColumnIndexOrThrow(_cursor, "lg");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfNt = CursorUtil.getColumnIndexOrThrow(_cursor, "nt");
      final int _cursorIndexOfNp = CursorUtil.getColumnIndexOrThrow(_cursor, "np");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
      // Presized to the cursor's row count: with count 50 and 12 rows stored, the list holds 12
      // entries without growing.
      final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogEntry _item;
        _item = new LogEntry();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.t = _cursor.getLong(_cursorIndexOfT);
        // Each nullable text column is tested with isNull and mapped to null explicitly; id, t and
        // np map to primitives and are read without that test.
        if (_cursor.isNull(_cursorIndexOfL)) {
          _item.l = null;
        } else {
          _item.l = _cursor.getString(_cursorIndexOfL);
        }
        if (_cursor.isNull(_cursorIndexOfUu)) {
          _item.uu = null;
        } else {
          _item.uu = _cursor.getString(_cursorIndexOfUu);
        }
        if (_cursor.isNull(_cursorIndexOfD)) {
          _item.d = null;
        } else {
          _item.d = _cursor.getString(_cursorIndexOfD);
        }
        if (_cursor.isNull(_cursorIndexOfV)) {
          _item.v = null;
        } else {
          _item.v = _cursor.getString(_cursorIndexOfV);
        }
        if (_cursor.isNull(_cursorIndexOfU)) {
          _item.u = null;
        } else {
          _item.u = _cursor.getString(_cursorIndexOfU);
        }
        if (_cursor.isNull(_cursorIndexOfTk)) {
          _item.tk = null;
        } else {
          _item.tk = _cursor.getString(_cursorIndexOfTk);
        }
        if (_cursor.isNull(_cursorIndexOfLg)) {
          _item.lg = null;
        } else {
          _item.lg = _cursor.getString(_cursorIndexOfLg);
        }
        if (_cursor.isNull(_cursorIndexOfMt)) {
          _item.mt = null;
        } else {
          _item.mt = _cursor.getString(_cursorIndexOfMt);
        }
        if (_cursor.isNull(_cursorIndexOfNt)) {
          _item.nt = null;
        } else {
          _item.nt = _cursor.getString(_cursorIndexOfNt);
        }
        _item.np = _cursor.getInt(_cursorIndexOfNp);
        if (_cursor.isNull(_cursorIndexOfC)) {
          _item.c = null;
        } else {
          _item.c = _cursor.getString(_cursorIndexOfC);
        }
        if (_cursor.isNull(_cursorIndexOfM)) {
          _item.m = null;
        } else {
          _item.m = _cursor.getString(_cursorIndexOfM);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(List<LogEntry> entryList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per entry, in list order, inside this one
      // transaction, so a failure part way rolls back the deletions already made; an empty list
      // commits an empty transaction.
      deletionAdapter.handleMultiple(entryList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
