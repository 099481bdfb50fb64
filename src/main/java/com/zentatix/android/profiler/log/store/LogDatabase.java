/*
 * Declares the Room database that holds LogEntry rows at schema version 1 and exposes its one DAO.
 */
package com.zentatix.android.profiler.log.store;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.log.db.LogEntryDao;

/**
 * The "database-log" Room database of log lines waiting for upload.
 */
@Database(entities = {LogEntry.class}, version = 1, exportSchema = false)
public abstract class LogDatabase extends RoomDatabase {

    public abstract LogEntryDao logDao();
}
