/*
 * Runs as a Runnable that re-posts itself to its handler, starting as soon as it is built with a
 * non-null handler. Each run reads two cumulative jiffy counters, turns their change since the
 * previous run into a percentage and stores the counters for the next run. stateLock covers a
 * whole sample, and usageLock's write lock is held only while cpuUsage is written.
 */
package app.perf.cpu;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Samples this process's share of the CPU every few seconds on the given handler's thread: the
 * process's jiffies (/proc/PID/stat) against all jiffies (/proc/stat) since the last sample.
 * Where /proc/stat can't be read (newer Android), the usage stays at its last value.
 */
public class CpuUsageSampler implements Runnable {

    public static final long INTERVAL_MS = 5000L;

    public final int pid;
    public final Handler handler;
    /** Held for writing while a sample is taken. */
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock usageLock = new ReentrantReadWriteLock();
    /** Percent of all CPU time, 0..100. */
    public float cpuUsage;

    /**
     * -1 marks no previous sample, so the first run only records the counters and leaves cpuUsage
     * at 0.
     */
    public long lastProcessJiffies = -1;
    public long lastTotalJiffies = -1;

    public CpuUsageSampler(int pid, Handler handler) {
        this.pid = pid;
        this.handler = handler;
        if (handler != null) {
            // The first sample runs on the handler's thread right away; with a null handler
            // nothing is scheduled, and each call to run takes one sample without re-posting.
            handler.post(this);
        }
    }

    @Override
    public void run() {
        stateLock.writeLock().lock();
        try {
            long process = readProcessJiffies();
            long total = readTotalJiffies();
            // A usage is computed only when both reads worked, a previous total exists and the
            // total has moved forward, which also rules out dividing by zero.
            if (process >= 0 && total > 0 && lastTotalJiffies > 0 && total > lastTotalJiffies) {
                // Example: process 30 to 45 jiffies while the total goes 1000 to 1500 gives 100 *
                // 15 / 500 = 3; the 100f makes this float division.
                float usage = 100f * (process - lastProcessJiffies) / (total - lastTotalJiffies);
                usageLock.writeLock().lock();
                // Clamped so that cpuUsage always stays within 0..100.
                cpuUsage = Math.max(0f, Math.min(100f, usage));
                usageLock.writeLock().unlock();
            }
            // Stored even when a read failed: a total of -1 makes the next run skip as well, and
            // usage is computed again on the run after that.
            lastProcessJiffies = process;
            lastTotalJiffies = total;
        } finally {
            stateLock.writeLock().unlock();
        }
        if (handler != null) {
            // Re-posted after the sample finishes, so the time between runs is INTERVAL_MS plus
            // the time a sample takes.
            handler.postDelayed(this, INTERVAL_MS);
        }
    }

    /** utime + stime of the process, or -1. */
    public long readProcessJiffies() {
        String line = readFirstLine("/proc/" + pid + "/stat");
        if (line == null) {
            return -1;
        }
        // The command name in parentheses may hold spaces: count fields after its closing one.
        String[] fields = line.substring(line.lastIndexOf(')') + 2).split("\\s+");
        try {
            // After ") " the first field is the state, the stat line's third field, so indexes 11
            // and 12 are its 14th and 15th fields, utime and stime; a short or malformed line
            // gives -1.
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The sum of the "cpu" line of /proc/stat, or -1. */
    public long readTotalJiffies() {
        String line = readFirstLine("/proc/stat");
        // Only the first line is read, the aggregate line for all CPUs.
        if (line == null || !line.startsWith("cpu")) {
            return -1;
        }
        long sum = 0;
        // Summing starts at index 1 to skip the "cpu" label; for example "cpu 10 0 5 85" sums to
        // 100.
        String[] fields = line.trim().split("\\s+");
        try {
            for (int i = 1; i < fields.length; i++) {
                sum += Long.parseLong(fields[i]);
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return sum;
    }

    public static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
