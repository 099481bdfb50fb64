/*
 * Implements LogDatabase by hand in Room's generated shape. createOpenHelper builds the SQLite
 * helper, whose delegate creates, drops and opens the LogEntry table, and the invalidation tracker
 * watches that table. The open callback stores the database and starts the tracker, and logDao
 * hands out one shared LogEntryDaoImpl.
 */
package com.zentatix.android.profiler.log.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.log.db.LogEntryDao;
import app.log.db.LogEntryDaoImpl;

import java.util.HashMap;

/**
 * What Room generates for LogDatabase (Room.databaseBuilder loads it by this name); the table
 * follows the LogEntry columns that LogEntryDaoImpl binds.
 */
public final class LogDatabase_Impl extends LogDatabase {

    /**
     * Written into room_master_table when the tables are created and passed to RoomOpenHelper as
     * the expected hash, so a file carrying a different hash fails to open.
     */
    public static final String IDENTITY_HASH = "log-entry-v1";

    public volatile LogEntryDao logEntryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names and order must match the LogEntry fields bound by LogEntryDaoImpl;
                // t and np are NOT NULL because they are Java primitives.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t` INTEGER NOT NULL, `l` TEXT, `uu` TEXT, `d` TEXT, `v` TEXT, `u` TEXT, `tk` TEXT, `lg` TEXT, `mt` TEXT, `nt` TEXT, `np` INTEGER NOT NULL, `c` TEXT, `m` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called when Room rebuilds the database destructively; only LogEntry is dropped,
                // and room_master_table is rewritten by createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `LogEntry`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports every schema as valid, so an existing table is used as found without its
                // columns being checked.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "LogEntry");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; endTransaction in finally rolls it back if execSQL
            // throws before setTransactionSuccessful.
            beginTransaction();
            db.execSQL("DELETE FROM `LogEntry`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public LogEntryDao logDao() {
        // Double-checked creation: the volatile field lets most calls skip the lock, and the inner
        // check stops two threads from each building a DAO.
        if (logEntryDao == null) {
            synchronized (this) {
                if (logEntryDao == null) {
                    logEntryDao = new LogEntryDaoImpl(this);
                }
            }
        }
        return logEntryDao;
    }
}
