/*
 * A singleton task that starts a new stats session by recording the time and a random id.
 */
package app.stats.report;

import java.util.UUID;

/**
 * Begins a stats session: a new id and its start time, which the records made afterwards carry.
 */
public final class StartSessionTask implements Runnable {

    public static final StartSessionTask INSTANCE = new StartSessionTask();

    /**
     * Volatile, so a reader on another thread sees the latest id and time.
     */
    public static volatile String sessionId;
    public static volatile long startTime;

    private StartSessionTask() {
    }

    @Override
    public void run() {
        startTime = System.currentTimeMillis();
        sessionId = UUID.randomUUID().toString();
    }
}
