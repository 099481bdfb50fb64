/*
 * Opens the app's Room log database when first needed and hands out its DAO through a process-wide
 * provider. getInstance builds the provider under a class lock, and the constructor opens the
 * database at once. getDao opens it again if the field is null. openDatabase rechecks the field
 * under a lock on LogDatabase.class, so two threads racing on one provider do not both build it.
 */
package app.log.db;

import androidx.room.Room;

import com.zentatix.android.profiler.log.store.LogDatabase;

import app.util2.AppContext;

public class LogDatabaseProvider {

    public LogDatabase database;

    public static LogDatabaseProvider instance;

    public LogDatabaseProvider() {
        openDatabase();
    }

    public static LogDatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (LogDatabaseProvider.class) {
                if (instance == null) {
                    instance = new LogDatabaseProvider();
                }
            }
        }
        return instance;
    }

    public LogEntryDao getDao() {
        if (database == null)
            openDatabase();
        return database.logDao();
    }

    public final void openDatabase() {
        synchronized (LogDatabase.class) {
            if (database == null) {
                database = Room.databaseBuilder(AppContext.application.getApplicationContext(),
                        LogDatabase.class, "database-log").build();
            }
        }
    }
}
